/*
 * Sends a difficult-demand record from the caller's field map to the backend, with the current
 * user's token as the Authorization header; the callback gets the reply.
 */
package io.dcloud.ldcyl.mvp.addDifficultDemand;

import com.taltelor.mvp.base.BaseModel;
import com.taltelor.mvp.base.IDataRequestCallBack;

import io.dcloud.ldcyl.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

//Model
public class AddDifficultDemandModel extends BaseModel {
	public void addDifficultDemand(HashMap<String, Object> map, IDataRequestCallBack iCallBack){
		Map<String, String> headerMap = new HashMap<>();
		// Fetched per call, so a changed login is picked up.
		headerMap.put("Authorization", ConfigData.getCurrentUser().getJwtToken());
		super.submitDataRequst(1, "https://www.backend.example/app_api/difficultDemand/addDifficultDemand", map, headerMap, iCallBack, "raw");
	}
}
