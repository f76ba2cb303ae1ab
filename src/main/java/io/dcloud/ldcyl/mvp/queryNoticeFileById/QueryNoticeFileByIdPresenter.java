/*
 * Fetches one notice record by id and drives the attached view around the call. A loading
 * indicator is shown before the request. The callback hides it and then either passes the result
 * on as a single map or shows a message. Failures on the success path are routed to the error
 * path, so the view receives the raw reply text.
 */
package io.dcloud.ldcyl.mvp.queryNoticeFileById;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taltelor.mvp.base.BasePresenter;
import com.taltelor.mvp.base.IDataRequestCallBack;
import com.taltelor.mvp.utils.ExtendMap;
import com.taltelor.mvp.utils.ResponseParse;

public class QueryNoticeFileByIdPresenter extends BasePresenter<QueryNoticeFileByIdView> {

    QueryNoticeFileByIdModel model = new QueryNoticeFileByIdModel();

    public void queryNoticeFileById(String id) {
        try {
            // Guarded so that a view that cannot show the indicator still lets the request go out.
            getView().showLoading("");
        }catch (Exception e){
            e.printStackTrace();
        }
        
        model.queryNoticeFileById(id, new IDataRequestCallBack() {
            @Override
            public void OnSuccessReturn(Object o) {
                try {
                    // A parse failure here skips hideLoading; it is printed and the reply is handed
                    // to OnErrorReturn.
                    JSONObject r_obj = JSON.parseObject(o.toString());

                    getView().hideLoading();
                    // A success reply such as {"status":1,"result":{...}} passes, because status
                    // is compared by its text form. With any other status, msg is shown only if
                    // present.
                    if (r_obj.get("status") != null && r_obj.get("status").toString().equals("1")) {
                        ExtendMap<String, Object> result = ResponseParse.parseMapData(r_obj.getString("result"));
                        getView().queryNoticeFileByIdSuccess(result);
                    } else {
                        if (r_obj.get("msg") != null) {
                            getView().showError(r_obj.get("msg").toString());
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                    // When the failure comes after hideLoading, hideLoading runs a second time
                    // inside OnErrorReturn.
                    OnErrorReturn(o);
                }
            }

            @Override
            public void OnErrorReturn(Object o) {
                try {
                    getView().hideLoading();
                    getView().showError(o.toString());
                }catch (Exception e){
                    // Only printed, since this is the last fallback and has nowhere further to
                    // pass the failure.
                    e.printStackTrace();
                }
            }
        });
    }
}
