/*
 * Starts a loading state, submits a difficult demand through the model, and converts the JSON
 * reply into addDifficultDemandSuccess or showError on the view.
 */
package io.dcloud.ldcyl.mvp.addDifficultDemand;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taltelor.mvp.base.BasePresenter;
import com.taltelor.mvp.base.IDataRequestCallBack;

import java.util.HashMap;

//Presenter
public class AddDifficultDemandPresenter extends BasePresenter<AddDifficultDemandView> {
	/**
	 * Created with the presenter and used for each submission.
	 */
	AddDifficultDemandModel model = new AddDifficultDemandModel();
	
	public void addDifficultDemand(HashMap<String, Object> map) {
		try{
			getView().showLoading("");
		}catch(Exception e){e.printStackTrace();}

		model.addDifficultDemand(map, new IDataRequestCallBack() {
			@Override
			public void OnSuccessReturn(Object obj) {
				try{
					// A parse error or missing view is caught and printed, and the reply is handed
					// to OnErrorReturn.
					JSONObject r_obj = JSON.parseObject(obj.toString());
					getView().hideLoading();
					// A reply like {"status":"1","msg":"saved"} passes "saved" to the view; any
					// other status falls through to the else branch.
					if(r_obj.get("status") != null && r_obj.get("status").toString().equals("1")){
						String msg = r_obj.getString("msg");
						getView().addDifficultDemandSuccess(msg);
						
					}else{
						if(r_obj.get("msg") != null){
							getView().showError(r_obj.get("msg").toString());
						}
					}
				}catch (Exception e){e.printStackTrace();OnErrorReturn(obj);}
			}
			@Override
			public void OnErrorReturn(Object errorMsg) {
				// Shows the raw reply or error text as given, after hiding the loader.
				try{
					getView().hideLoading();
					getView().showError(errorMsg.toString());
				}catch(Exception e){e.printStackTrace();}
					
			}
		});
	}
}
