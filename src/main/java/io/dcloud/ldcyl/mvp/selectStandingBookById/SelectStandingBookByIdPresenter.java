/*
 * Drives a single standing-book lookup: it shows the loading view, asks the model for the record,
 * then parses the reply and passes the decoded result map to the view or shows an error. A reply
 * counts as success only when status reads "1". An exception from parsing or from a view call is
 * sent to OnErrorReturn with the raw reply.
 */
package io.dcloud.ldcyl.mvp.selectStandingBookById;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taltelor.mvp.base.BasePresenter;
import com.taltelor.mvp.base.IDataRequestCallBack;
import com.taltelor.mvp.utils.ExtendMap;
import com.taltelor.mvp.utils.ResponseParse;

public class SelectStandingBookByIdPresenter extends BasePresenter<SelectStandingBookByIdView> {
	SelectStandingBookByIdModel model = new SelectStandingBookByIdModel();
	/** 
	 * 根据ID查询台账
	 */
	public void selectStandingBookById(String id){
		try{
			getView().showLoading("");
		}catch(Exception e){
			e.printStackTrace();
		}
		model.selectStandingBookById(id, new IDataRequestCallBack() {
			@Override
			public void OnSuccessReturn(Object obj) {
				try{
					JSONObject r_obj = JSON.parseObject(obj.toString());
					getView().hideLoading();//隐藏加载动画
					// Status is compared by its text, so 1 and "1" both pass while "01" does not.
					if(r_obj.get("status")!=null&&r_obj.get("status").toString().equals("1")){
						ExtendMap<String, Object> result = ResponseParse.parseMapData(r_obj.getString("result"));
						getView().selectStandingBookByIdSuccess(result);
					}else if(r_obj.get("msg")!=null){
						getView().showError(r_obj.get("msg").toString());
					}
				}catch (Exception e){
					e.printStackTrace();
					OnErrorReturn(obj);
				}
			}

			@Override
			public void OnErrorReturn(Object errorMsg) {
				try{
					getView().hideLoading();//隐藏加载动画
					getView().showError(errorMsg.toString());
				}catch(Exception e){
					e.printStackTrace();
				}
			}
		});
	}
}
