/*
 * Shows loading, submits business needs through the model, and maps the JSON reply's status and
 * msg onto the view's success or error methods.
 */
package io.dcloud.ldcyl.mvp.addBusinessNeeds;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taltelor.mvp.base.BasePresenter;
import com.taltelor.mvp.base.IDataRequestCallBack;

import java.util.HashMap;

//Presenter
public class AddBusinessNeedsPresenter extends BasePresenter<AddBusinessNeedsView> {
	AddBusinessNeedsModel model = new AddBusinessNeedsModel();
	
	public void addBusinessNeeds(HashMap<String, Object> map) {
		try{
			// A failure here, such as no attached view, is printed and the request is still sent.
			getView().showLoading("");
		}catch(Exception e){e.printStackTrace();}

		model.addBusinessNeeds(map, new IDataRequestCallBack() {
			@Override
			public void OnSuccessReturn(Object obj) {
				try{
					// A parse failure or a null view is caught and printed, and the reply is handed
					// to OnErrorReturn.
					JSONObject r_obj = JSON.parseObject(obj.toString());
					getView().hideLoading();
					// Status is matched by its text, so {"status":1} and {"status":"1"} succeed
					// while "0" goes to the else branch.
					if(r_obj.get("status") != null && r_obj.get("status").toString().equals("1")){
						String msg = r_obj.getString("msg");
						getView().addBusinessNeedsSuccess(msg);
						
					}else{
						if(r_obj.get("msg") != null){
							getView().showError(r_obj.get("msg").toString());
						}
					}
				}catch (Exception e){e.printStackTrace();OnErrorReturn(obj);}
			}
			@Override
			public void OnErrorReturn(Object errorMsg) {
				// Also reached from the catch above, so hideLoading can run twice for one reply.
				try{
					getView().hideLoading();
					getView().showError(errorMsg.toString());
				}catch(Exception e){e.printStackTrace();}
					
			}
		});
	}
}
