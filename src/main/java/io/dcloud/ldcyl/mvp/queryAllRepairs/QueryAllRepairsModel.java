/*
 * Sends a paged query for repair records of the given type. The current user's token goes in the
 * Authorization header, and the reply reaches the caller only through the callback.
 */
package io.dcloud.ldcyl.mvp.queryAllRepairs;

import com.taltelor.mvp.base.BaseModel;
import com.taltelor.mvp.base.IDataRequestCallBack;

import io.dcloud.ldcyl.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

public class QueryAllRepairsModel extends BaseModel {
	
	public void queryAllRepairs(String repairType,
			String pageNo,String pageSize,
			IDataRequestCallBack iCallBack){
		HashMap<String,Object> map = new HashMap<String,Object>();
		map.put("repairType", repairType);
		map.put("pageNo", pageNo);
		map.put("pageSize", pageSize);
		
		Map<String,String> headerMap = new HashMap<String,String>();
		// The current user must be set before this call, because its token is read directly from
		// it.
		headerMap.put("Authorization", ConfigData.getCurrentUser().getJwtToken());
		submitDataRequst(0, "https://www.portal.example/app_api/pubClass/queryAllRepairs", map,headerMap,iCallBack);
	}

}
