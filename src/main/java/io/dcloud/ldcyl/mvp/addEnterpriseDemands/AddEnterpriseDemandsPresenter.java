/*
 * Shows loading, sends enterprise demands through the model, then reads status and msg from the
 * JSON reply to pick between the view's success and error methods.
 */
package io.dcloud.ldcyl.mvp.addEnterpriseDemands;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taltelor.mvp.base.BasePresenter;
import com.taltelor.mvp.base.IDataRequestCallBack;

import java.util.HashMap;

//Presenter
public class AddEnterpriseDemandsPresenter extends BasePresenter<AddEnterpriseDemandsView> {
	AddEnterpriseDemandsModel model = new AddEnterpriseDemandsModel();
	
	/**
	 * The map is forwarded unchanged to the model.
	 */
	public void addEnterpriseDemands(HashMap<String, Object> map) {
		try{
			getView().showLoading("");
		}catch(Exception e){e.printStackTrace();}

		model.addEnterpriseDemands(map, new IDataRequestCallBack() {
			@Override
			public void OnSuccessReturn(Object obj) {
				try{
					// A parse failure or null view is caught and printed, and the reply is handed
					// to OnErrorReturn.
					JSONObject r_obj = JSON.parseObject(obj.toString());
					getView().hideLoading();
					// get("status") is checked for null first, so a reply without it reaches the
					// else branch instead of throwing.
					if(r_obj.get("status") != null && r_obj.get("status").toString().equals("1")){
						String msg = r_obj.getString("msg");
						getView().addEnterpriseDemandsSuccess(msg);
						
					}else{
						if(r_obj.get("msg") != null){
							getView().showError(r_obj.get("msg").toString());
						}
					}
				}catch (Exception e){e.printStackTrace();OnErrorReturn(obj);}
			}
			@Override
			public void OnErrorReturn(Object errorMsg) {
				// Also called from the success path's catch with the whole reply, which is then
				// shown as the error text.
				try{
					getView().hideLoading();
					getView().showError(errorMsg.toString());
				}catch(Exception e){e.printStackTrace();}
					
			}
		});
	}
}
