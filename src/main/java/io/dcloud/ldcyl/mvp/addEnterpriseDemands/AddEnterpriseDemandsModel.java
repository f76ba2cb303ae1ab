/*
 * Submits an enterprise-demands record from the caller's field map to the backend under the
 * current user's token and hands the reply to the callback.
 */
package io.dcloud.ldcyl.mvp.addEnterpriseDemands;

import com.taltelor.mvp.base.BaseModel;
import com.taltelor.mvp.base.IDataRequestCallBack;

import io.dcloud.ldcyl.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

//Model
public class AddEnterpriseDemandsModel extends BaseModel {
	public void addEnterpriseDemands(HashMap<String, Object> map, IDataRequestCallBack iCallBack){
		Map<String, String> headerMap = new HashMap<>();
		// Read fresh per request rather than cached.
		headerMap.put("Authorization", ConfigData.getCurrentUser().getJwtToken());
		super.submitDataRequst(1, "https://www.backend.example/app_api/enterprisedemands/addEnterpriseDemands", map, headerMap, iCallBack,"raw");
	}
}
