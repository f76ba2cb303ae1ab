/*
 * Loads one park tour by id through the model and passes the parsed record to the attached view.
 * The loading indicator is shown first and hidden in both callbacks. A status other than 1 shows
 * the server's msg if there is one, and otherwise shows nothing.
 */
package io.dcloud.ldcyl.mvp.queryTheParkTourById;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taltelor.mvp.base.BasePresenter;
import com.taltelor.mvp.base.IDataRequestCallBack;
import com.taltelor.mvp.utils.ExtendMap;
import com.taltelor.mvp.utils.ResponseParse;

public class QueryTheParkTourByIdPresenter extends BasePresenter<QueryTheParkTourByIdView> {
    QueryTheParkTourByIdModel model = new QueryTheParkTourByIdModel();

	public void queryTheParkTourById(String id) {
		try {
	        // Caught so that a failing view call does not stop the request.
	        getView().showLoading("");
		} catch (Exception e) {
			e.printStackTrace();
		}
        model.queryTheParkTourById(id,new IDataRequestCallBack() {
            @Override
            public void OnSuccessReturn(Object obj) {
                try {
                    JSONObject r_obj = JSON.parseObject(obj.toString());
                	getView().hideLoading();
                    // A text comparison, so numeric 1 and "1" both pass; for
                    // {"status":1,"result":{...}} the object becomes the map.
                    if (r_obj.get("status") != null && r_obj.get("status").toString().equals("1")) {
                        ExtendMap<String, Object> result = ResponseParse.parseMapData(r_obj.getString("result"));
                        ((QueryTheParkTourByIdView) getView()).queryTheParkTourByIdSuccess(result);
                	} else {
                		if (r_obj.get("msg") != null) {
                            getView().showError(r_obj.get("msg").toString());
                		}
                	}
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any exception here, from parsing or from the view callback, reports the raw
                    // response text as the error.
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
