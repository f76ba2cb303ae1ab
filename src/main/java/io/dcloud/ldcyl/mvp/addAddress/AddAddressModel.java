/*
 * Sends the caller's field map to the add-address endpoint and hands the reply to the callback.
 */
package io.dcloud.ldcyl.mvp.addAddress;

import com.taltelor.mvp.base.BaseModel;
import com.taltelor.mvp.base.IDataRequestCallBack;

import io.dcloud.ldcyl.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

//Model
public class AddAddressModel extends BaseModel {
	public void addAddress(HashMap<String, Object> map, IDataRequestCallBack iCallBack){
		Map<String, String> headerMap = new HashMap<>();
		// The token is read from the current user on each call, not cached.
		headerMap.put("Authorization", ConfigData.getCurrentUser().getJwtToken());
		super.submitDataRequst(1, "https://www.backend.example/app_api/address/addAddress", map, headerMap, iCallBack,"raw");
	}
}
