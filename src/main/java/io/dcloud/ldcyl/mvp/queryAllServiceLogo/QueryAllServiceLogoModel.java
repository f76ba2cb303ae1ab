/*
 * Sends a paged service-logo query filtered by business id and entity name. The current user's
 * token goes in the Authorization header, and the reply returns only through the callback.
 */
package io.dcloud.ldcyl.mvp.queryAllServiceLogo;

import com.taltelor.mvp.base.BaseModel;
import com.taltelor.mvp.base.IDataRequestCallBack;

import io.dcloud.ldcyl.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

public class QueryAllServiceLogoModel extends BaseModel {
	
	public void queryAllServiceLogo(String businessId, String entName,
			String pageNo,String pageSize,
			IDataRequestCallBack iCallBack){
		HashMap<String,Object> map = new HashMap<String,Object>();
		map.put("businessId", businessId);
		// areaId is fixed here rather than taken from a parameter, so callers cannot set it.
		map.put("areaId", "");
		map.put("entName", entName);
		map.put("pageNo", pageNo);
		map.put("pageSize", pageSize);
		
		Map<String,String> headerMap = new HashMap<String,String>();
		headerMap.put("Authorization", ConfigData.getCurrentUser().getJwtToken());
		submitDataRequst(0, "https://www.portal.example/app_api/business/queryAllServiceLogo", map,headerMap,iCallBack);
	}

}
