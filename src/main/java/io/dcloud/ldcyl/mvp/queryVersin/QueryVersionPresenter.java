/*
 * Drives the version query for a QueryVersionView: it shows loading, asks QueryVersionModel for
 * the data, and turns the JSON reply into either queryVersionSuccess or showError. A reply counts
 * as a success only when its status field reads "1", and then its result string is parsed into an
 * ExtendMap. Each view call sits inside a try block, so exceptions are printed rather than thrown
 * to the caller.
 */
package io.dcloud.ldcyl.mvp.queryVersin;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taltelor.mvp.base.BasePresenter;
import com.taltelor.mvp.base.IDataRequestCallBack;
import com.taltelor.mvp.utils.ExtendMap;
import com.taltelor.mvp.utils.ResponseParse;

public class QueryVersionPresenter extends BasePresenter<QueryVersionView> {
    QueryVersionModel model =new QueryVersionModel();

    public void queryVersion(){
        try {
            getView().showLoading("");
        } catch (Exception e) {
            e.printStackTrace();
        }
        model.queryVersion(new IDataRequestCallBack() {

            @Override
            public void OnSuccessReturn(Object obj) {
                try {
                    JSONObject r_obj = JSON.parseObject(obj.toString());
                    // Loading is hidden here only after the body parses; if parsing throws, the
                    // exception is printed and the reply is handed to OnErrorReturn.
                    getView().hideLoading();
                    // Status may arrive as a number or a string; toString makes both 1 and "1"
                    // match.
                    if (r_obj.get("status") != null && r_obj.get("status").toString().equals("1")) {

                        ExtendMap<String, Object> result= ResponseParse.parseMapData(r_obj.getString("result"));
                        getView().queryVersionSuccess(result);

                    } else {
                        // A failed status with no msg field leaves the view with loading hidden
                        // but no error shown.
                        if (r_obj.get("msg") != null) {
                            getView().showError(r_obj.get("msg").toString());
                        }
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
                    getView().showError(errorMsg.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
