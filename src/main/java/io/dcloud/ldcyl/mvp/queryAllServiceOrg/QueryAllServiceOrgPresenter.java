/*
 * Drives the service-organization query: loading is shown, the model sends the request, and the
 * JSON reply becomes either a list for queryAllServiceOrgSuccess or a message for showError. Both
 * callbacks hide loading.
 */
package io.dcloud.ldcyl.mvp.queryAllServiceOrg;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taltelor.mvp.base.BasePresenter;
import com.taltelor.mvp.base.IDataRequestCallBack;
import com.taltelor.mvp.utils.ExtendMap;
import com.taltelor.mvp.utils.ResponseParse;

import java.util.List;

public class QueryAllServiceOrgPresenter extends BasePresenter<QueryAllServiceOrgView> {

	/**
	 * One model is created per presenter and reused by every query call.
	 */
	QueryAllServiceOrgModel model = new QueryAllServiceOrgModel();

	public void queryAllServiceOrg(String classId, String orgName,
			                    String pageNo,String pageSize) {

		try {
			getView().showLoading("");
		} catch (Exception e) {
			e.printStackTrace();
		}
		model.queryAllServiceOrg(classId,
				orgName, pageNo, pageSize,
				new IDataRequestCallBack() {
					@Override
					public void OnSuccessReturn(Object obj) {
						try {
							JSONObject r_obj = JSON.parseObject(obj.toString());

							getView().hideLoading();
							if (r_obj.get("status") != null
									&& r_obj.get("status").toString()
											.equals("1")) {
								
								// The list sits two levels down:
								// {"status":"1","result":{"companies":[...]}} gives the companies
								// array. Any parse exception sends the raw reply to OnErrorReturn.
								List<ExtendMap<String, Object>> companies = ResponseParse
										.parseMapListData(ResponseParse.parseMapData(r_obj.getString("result")).getString("companies"));
								getView().queryAllServiceOrgSuccess(companies);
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
						// Exceptions from these view calls, or from a null errorMsg, are only
						// logged.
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
