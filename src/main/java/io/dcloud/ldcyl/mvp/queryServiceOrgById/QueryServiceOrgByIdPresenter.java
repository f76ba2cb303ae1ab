/*
 * Loads one service organization by id through the model and hands the parsed record to the
 * attached view. A loading indicator is shown first and hidden in both callbacks. When the status
 * is not 1 and there is no msg, nothing further is shown.
 */
package io.dcloud.ldcyl.mvp.queryServiceOrgById;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taltelor.mvp.base.BasePresenter;
import com.taltelor.mvp.base.IDataRequestCallBack;
import com.taltelor.mvp.utils.ExtendMap;
import com.taltelor.mvp.utils.ResponseParse;

public class QueryServiceOrgByIdPresenter extends BasePresenter<QueryServiceOrgByIdView> {
    QueryServiceOrgByIdModel model = new QueryServiceOrgByIdModel();

	public void queryServiceOrgById(String id) {
		try {
	        // Caught so that a failing view call does not block the request.
	        getView().showLoading("");
		} catch (Exception e) {
			e.printStackTrace();
		}
        model.queryServiceOrgById(id,new IDataRequestCallBack() {
            @Override
            public void OnSuccessReturn(Object obj) {
                try {
                    JSONObject r_obj = JSON.parseObject(obj.toString());
                	getView().hideLoading();
                    // A text comparison, so numeric 1 and "1" both pass; the result field is
                    // parsed as a single map, not a list.
                    if (r_obj.get("status") != null && r_obj.get("status").toString().equals("1")) {
                        ExtendMap<String, Object> result = ResponseParse.parseMapData(r_obj.getString("result"));
                        ((QueryServiceOrgByIdView) getView()).queryServiceOrgByIdSuccess(result);
                	} else {
                		if (r_obj.get("msg") != null) {
                            getView().showError(r_obj.get("msg").toString());
                		}
                	}
                } catch (Exception e) {
                    e.printStackTrace();
                    // An exception from parsing or from the view callback shows the raw response
                    // as the error.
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
