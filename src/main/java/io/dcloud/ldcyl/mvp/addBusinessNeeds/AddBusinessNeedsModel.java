/*
 * Posts the caller's field map to the business-needs endpoint with the current user's token and
 * hands the reply to the callback.
 */
package io.dcloud.ldcyl.mvp.addBusinessNeeds;

import com.taltelor.mvp.base.BaseModel;
import com.taltelor.mvp.base.IDataRequestCallBack;

import io.dcloud.ldcyl.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

//Model
public class AddBusinessNeedsModel extends BaseModel {
	public void addBusinessNeeds(HashMap<String, Object> map, IDataRequestCallBack iCallBack){
		Map<String, String> headerMap = new HashMap<>();
		// Token is looked up on every call rather than stored.
		headerMap.put("Authorization", ConfigData.getCurrentUser().getJwtToken());
		super.submitDataRequst(1, "https://www.backend.example/app_api/businessNeeds/addBusinessNeeds", map, headerMap, iCallBack,"raw");
	}
}
