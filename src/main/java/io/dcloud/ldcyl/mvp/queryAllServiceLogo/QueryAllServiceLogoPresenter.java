/*
 * Shows loading, requests a page of service logos through the model, and passes either the parsed
 * list to the view or the server's msg to showError. Unlike the other query presenters, this one
 * reads the list straight from result.
 */
package io.dcloud.ldcyl.mvp.queryAllServiceLogo;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taltelor.mvp.base.BasePresenter;
import com.taltelor.mvp.base.IDataRequestCallBack;
import com.taltelor.mvp.utils.ExtendMap;
import com.taltelor.mvp.utils.ResponseParse;

import java.util.List;

public class QueryAllServiceLogoPresenter extends BasePresenter<QueryAllServiceLogoView> {

	QueryAllServiceLogoModel model = new QueryAllServiceLogoModel();

	public void queryAllServiceLogo(String businessId, String entName,
			                    String pageNo,String pageSize) {

		try {
			getView().showLoading("");
		} catch (Exception e) {
			e.printStackTrace();
		}
		model.queryAllServiceLogo(businessId,
				entName, pageNo, pageSize,
				new IDataRequestCallBack() {
					@Override
					public void OnSuccessReturn(Object obj) {
						try {
							JSONObject r_obj = JSON.parseObject(obj.toString());

							getView().hideLoading();
							if (r_obj.get("status") != null
									&& r_obj.get("status").toString()
											.equals("1")) {
								
								// result itself is taken as the list, so a reply like
								// {"status":1,"result":[{...},{...}]} gives the view two maps.
								List<ExtendMap<String, Object>> result = ResponseParse
										.parseMapListData(r_obj.getString("result"));
								getView().queryAllServiceLogoSuccess(result);
							}else if (r_obj.get("msg") != null) {

								getView().showError(r_obj.get("msg").toString());
							}
						} catch (Exception e) {
							e.printStackTrace();
							// obj is passed on unchanged, so the whole raw reply text is shown as
							// the error message.
							OnErrorReturn(obj);
						}

					}

					@Override
					public void OnErrorReturn(Object errorMsg) {
						try {
							getView().hideLoading();
							getView().showError(errorMsg.toString());
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				});
	}

}
