/*
 * Shows a loading state and asks the model for a page of repair records. It then turns the JSON
 * reply into either a list of maps for the view or a message for showError. Both callbacks hide
 * loading.
 */
package io.dcloud.ldcyl.mvp.queryAllRepairs;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taltelor.mvp.base.BasePresenter;
import com.taltelor.mvp.base.IDataRequestCallBack;
import com.taltelor.mvp.utils.ExtendMap;
import com.taltelor.mvp.utils.ResponseParse;

import java.util.List;

public class QueryAllRepairsPresenter extends BasePresenter<QueryAllRepairsView> {

	QueryAllRepairsModel model = new QueryAllRepairsModel();

	public void queryAllRepairs(String repairType,
			                    String pageNo,String pageSize) {

		try {
			// If showing loading fails, the failure is only logged, so the request is still sent.
			getView().showLoading("");
		} catch (Exception e) {
			e.printStackTrace();
		}
		model.queryAllRepairs(repairType,
				pageNo, pageSize,
				new IDataRequestCallBack() {
					@Override
					public void OnSuccessReturn(Object obj) {
						try {
							JSONObject r_obj = JSON.parseObject(obj.toString());

							getView().hideLoading();
							// status is compared as text, so a numeric 1 and a string "1" both
							// count as success. If the status does not match and there is no msg,
							// loading ends and no view callback runs.
							if (r_obj.get("status") != null
									&& r_obj.get("status").toString()
											.equals("1")) {
								
								List<ExtendMap<String, Object>> companies = ResponseParse
										.parseMapListData(ResponseParse.parseMapData(r_obj.getString("result")).getString("companies"));
								getView().queryAllRepairsSuccess(companies);
							}else if (r_obj.get("msg") != null) {

								getView().showError(r_obj.get("msg").toString());
							}
						} catch (Exception e) {
							e.printStackTrace();
							OnErrorReturn(obj);
						}

					}

					@Override
					public void OnErrorReturn(Object errorMsg) {
						try {
							getView().hideLoading();
							getView().showError(
									errorMsg.toString());
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				});
	}


}
