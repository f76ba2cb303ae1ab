/*
 * Sends a paged query for service organizations filtered by class id and organization name. The
 * current user's token goes in the Authorization header, and the reply returns through the
 * callback.
 */
package io.dcloud.ldcyl.mvp.queryAllServiceOrg;

import com.taltelor.mvp.base.BaseModel;
import com.taltelor.mvp.base.IDataRequestCallBack;

import io.dcloud.ldcyl.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

public class QueryAllServiceOrgModel extends BaseModel {
	
	public void queryAllServiceOrg(String classId, String orgName,
			String pageNo,String pageSize,
			IDataRequestCallBack iCallBack){
		HashMap<String,Object> map = new HashMap<String,Object>();
		map.put("classId", classId);
		map.put("orgName", orgName);
		// Page number and size are sent as strings, exactly as the caller gave them.
		map.put("pageNo", pageNo);
		map.put("pageSize", pageSize);
		
		Map<String,String> headerMap = new HashMap<String,String>();
		headerMap.put("Authorization", ConfigData.getCurrentUser().getJwtToken());
		submitDataRequst(0, "https://www.portal.example/app_api/serviceOrg/queryAllServiceOrg", map,headerMap,iCallBack);
	}

}
