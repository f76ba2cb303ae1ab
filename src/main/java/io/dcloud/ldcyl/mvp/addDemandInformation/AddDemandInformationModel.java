/*
 * Submits the caller's field map to the demand-information endpoint, authorised by the current
 * user's token, replying through the callback.
 */
package io.dcloud.ldcyl.mvp.addDemandInformation;

import com.taltelor.mvp.base.BaseModel;
import com.taltelor.mvp.base.IDataRequestCallBack;

import io.dcloud.ldcyl.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

//Model
public class AddDemandInformationModel extends BaseModel {
	public void addDemandInformation(HashMap<String, Object> map, IDataRequestCallBack iCallBack){
		Map<String, String> headerMap = new HashMap<>();
		headerMap.put("Authorization", ConfigData.getCurrentUser().getJwtToken());
		// Unlike the sibling models, the last argument here is an empty string, not "raw".
		super.submitDataRequst(1, "https://www.backend.example/app_api/formSubmission/addDemandInformation", map, headerMap, iCallBack,"");
	}
}
