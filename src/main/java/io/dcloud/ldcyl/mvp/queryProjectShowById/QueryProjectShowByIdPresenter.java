/*
 * Loads one project-show record for its view. The call sequence is showLoading, then the model
 * request, then in the callback hideLoading followed by either queryProjectShowByIdSuccess or
 * showError. OnErrorReturn also calls hideLoading before showError, so each reply path ends by
 * clearing the loading state.
 */
package io.dcloud.ldcyl.mvp.queryProjectShowById;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taltelor.mvp.base.BasePresenter;
import com.taltelor.mvp.base.IDataRequestCallBack;
import com.taltelor.mvp.utils.ExtendMap;
import com.taltelor.mvp.utils.ResponseParse;

public class QueryProjectShowByIdPresenter extends BasePresenter<QueryProjectShowByIdView> {

    QueryProjectShowByIdModel model = new QueryProjectShowByIdModel();

    public void queryProjectShowById(String id) {
        try {
            getView().showLoading("");
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        model.queryProjectShowById(id, new IDataRequestCallBack() {
            @Override
            public void OnSuccessReturn(Object obj) {
                try {
                    // Parsing comes before hideLoading, so a bad body skips it and the catch hands
                    // the reply to OnErrorReturn.
                    JSONObject r_obj = JSON.parseObject(obj.toString());
                    getView().hideLoading();
                    if (r_obj.get("status") != null && r_obj.get("status").toString().equals("1")) {
                        // The result field is read back as a string and re-parsed by
                        // ResponseParse, so a nested object in it arrives at the view as an
                        // ExtendMap.
                        ExtendMap<String, Object> result = ResponseParse.parseMapData(r_obj.getString("result"));
                        getView().queryProjectShowByIdSuccess(result);
                    } else { //请求有问题时回调
                        if (r_obj.get("msg") != null)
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
                    // A null errorMsg throws here after loading is hidden; the exception is only
                    // printed.
                    getView().showError(errorMsg.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

}
