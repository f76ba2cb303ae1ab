/*
 * Shows a loading state, submits an address through the model, then turns the JSON reply into a
 * success or error call on the attached view.
 */
package io.dcloud.ldcyl.mvp.addAddress;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taltelor.mvp.base.BasePresenter;
import com.taltelor.mvp.base.IDataRequestCallBack;

import java.util.HashMap;

//Presenter
public class AddAddressPresenter extends BasePresenter<AddAddressView> {
	AddAddressModel model = new AddAddressModel();
	
	public void addAddress(HashMap<String, Object> map) {
		try{
			// A missing view only prints a trace; the request still goes out.
			getView().showLoading("");
		}catch(Exception e){e.printStackTrace();}

		model.addAddress(map, new IDataRequestCallBack() {
			@Override
			public void OnSuccessReturn(Object obj) {
				try{
					// Any parse error or missing view lands in the catch below, which hands the
					// reply to OnErrorReturn.
					JSONObject r_obj = JSON.parseObject(obj.toString());
					getView().hideLoading();
					// Status is compared as text, so numeric 1 and string "1" both succeed; 1.0 or
					// true do not.
					if(r_obj.get("status") != null && r_obj.get("status").toString().equals("1")){
						String msg = r_obj.getString("msg");
						getView().addAddressSuccess(msg);
						
					}else{
						// Without a msg, a failed status shows nothing beyond hiding the loader.
						if(r_obj.get("msg") != null){
							getView().showError(r_obj.get("msg").toString());
						}
					}
				}catch (Exception e){e.printStackTrace();OnErrorReturn(obj);}
			}
			@Override
			public void OnErrorReturn(Object errorMsg) {
				try{
					getView().hideLoading();
					getView().showError(errorMsg.toString());
				}catch(Exception e){e.printStackTrace();}
					
			}
		});
	}
}
