/*
 * Puts the view into a loading state, sends demand information through the model, and reports the
 * reply to the view as success or error by its status field.
 */
package io.dcloud.ldcyl.mvp.addDemandInformation;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taltelor.mvp.base.BasePresenter;
import com.taltelor.mvp.base.IDataRequestCallBack;

import java.util.HashMap;

//Presenter
public class AddDemandInformationPresenter extends BasePresenter<AddDemandInformationView> {
	AddDemandInformationModel model = new AddDemandInformationModel();
	
	public void addDemandInformation(HashMap<String, Object> map) {
		try{
			// Guarded so a missing view cannot stop the request below.
			getView().showLoading("");
		}catch(Exception e){e.printStackTrace();}

		model.addDemandInformation(map, new IDataRequestCallBack() {
			@Override
			public void OnSuccessReturn(Object obj) {
				try{
					// If parsing fails or the view is gone, the exception is printed and the reply
					// is handed to OnErrorReturn.
					JSONObject r_obj = JSON.parseObject(obj.toString());
					getView().hideLoading();
					// A missing status goes to the else branch, and only the text "1" counts as
					// success; status 2 with msg "full" shows "full".
					if(r_obj.get("status") != null && r_obj.get("status").toString().equals("1")){
						String msg = r_obj.getString("msg");
						getView().addDemandInformationSuccess(msg);
						
					}else{
						// A failed reply without msg leaves the view with only the loader hidden.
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
