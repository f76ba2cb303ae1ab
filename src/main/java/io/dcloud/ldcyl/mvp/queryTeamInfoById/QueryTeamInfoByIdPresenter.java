/*
 * Loads one team's info by id through the model and passes the parsed record to the attached view.
 * The loading indicator is shown before the request and hidden on both the success and error
 * paths. A status other than 1 shows the server's msg when present.
 */
package io.dcloud.ldcyl.mvp.queryTeamInfoById;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taltelor.mvp.base.BasePresenter;
import com.taltelor.mvp.base.IDataRequestCallBack;
import com.taltelor.mvp.utils.ExtendMap;
import com.taltelor.mvp.utils.ResponseParse;

public class QueryTeamInfoByIdPresenter extends BasePresenter<QueryTeamInfoByIdView> {
    QueryTeamInfoByIdModel model = new QueryTeamInfoByIdModel();

	public void queryTeamInfoById(String id) {
		try {
	        // Caught so that a failing view call still lets the request go out.
	        getView().showLoading("");
		} catch (Exception e) {
			e.printStackTrace();
		}
        model.queryTeamInfoById(id,new IDataRequestCallBack() {
            @Override
            public void OnSuccessReturn(Object obj) {
                try {
                    JSONObject r_obj = JSON.parseObject(obj.toString());
                	getView().hideLoading();
                    // Compared as text, so numeric 1 and "1" both succeed; result is parsed into
                    // one map for the view.
                    if (r_obj.get("status") != null && r_obj.get("status").toString().equals("1")) {
                        ExtendMap<String, Object> result = ResponseParse.parseMapData(r_obj.getString("result"));
                        ((QueryTeamInfoByIdView) getView()).queryTeamInfoByIdSuccess(result);
                	} else {
                		if (r_obj.get("msg") != null) {
                            getView().showError(r_obj.get("msg").toString());
                		}
                	}
                } catch (Exception e) {
                    e.printStackTrace();
                    // Parse failures and exceptions from the view callback both end up showing the
                    // raw response text as the error.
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
