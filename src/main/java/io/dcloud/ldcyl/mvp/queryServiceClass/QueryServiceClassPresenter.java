/*
 * Requests the service-class list through the model and hands the parsed rows to the attached
 * view. A loading indicator is shown before the request and hidden in both callbacks. When the
 * status is not 1, the server's msg is shown if there is one.
 */
package io.dcloud.ldcyl.mvp.queryServiceClass;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taltelor.mvp.base.BasePresenter;
import com.taltelor.mvp.base.IDataRequestCallBack;
import com.taltelor.mvp.utils.ExtendMap;
import com.taltelor.mvp.utils.ResponseParse;

import java.util.List;

public class QueryServiceClassPresenter extends BasePresenter<QueryServiceClassView> {
    QueryServiceClassModel model = new QueryServiceClassModel();

	public void queryServiceClass() {
		try {
	        // Caught so that a failing view call cannot keep the request from being sent.
	        getView().showLoading("");
		} catch (Exception e) {
			e.printStackTrace();
		}
        model.queryServiceClass(new IDataRequestCallBack() {
            @Override
            public void OnSuccessReturn(Object obj) {
                try {
                    JSONObject r_obj = JSON.parseObject(obj.toString());
                	getView().hideLoading();
                    // Status is compared as text, so both numeric 1 and "1" count as success; for
                    // {"status":1,"result":[...]} the array under result becomes the list.
                    if (r_obj.get("status") != null && r_obj.get("status").toString().equals("1")) {
                        List<ExtendMap<String, Object>> result = ResponseParse.parseMapListData(r_obj.getString("result"));
                        ((QueryServiceClassView) getView()).queryServiceClassSuccess(result);
                	} else {
                		if (r_obj.get("msg") != null) {
                            getView().showError(r_obj.get("msg").toString());
                		}
                	}
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any exception in this block, including a parse error or one thrown by the
                    // view callback, reports the raw response text as the error.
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
