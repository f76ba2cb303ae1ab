/*
 * Fetches one banner by id for a view. Loading is shown before the model call, and the reply is
 * parsed as JSON. A status of "1" passes the map parsed from result to QueryBannerByIdSuccess, and
 * other statuses show msg when it is present. Exceptions raised while handling the reply go to
 * OnErrorReturn.
 */
package io.dcloud.ldcyl.mvp.queryBannerById;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taltelor.mvp.base.BasePresenter;
import com.taltelor.mvp.base.IDataRequestCallBack;
import com.taltelor.mvp.utils.ExtendMap;
import com.taltelor.mvp.utils.ResponseParse;

public class QueryBannerByIdPresenter extends BasePresenter<QueryBannerByIdView> {
    /**
     * A single model instance serves every lookup this presenter makes.
     */
    QueryBannerByIdModel model = new QueryBannerByIdModel();

    public void queryBannerById(String id) {
        try {
            // An exception while showing loading is printed and does not stop the request.
            getView().showLoading("");
        }catch (Exception e){
            e.printStackTrace();
        }

        model.queryBannerById(id, new IDataRequestCallBack() {
            @Override
            public void OnSuccessReturn(Object obj) {
                try {
                    // Loading is hidden here only after the body has parsed. A body that is not
                    // JSON lands in the catch, which hands the reply to OnErrorReturn.
                    JSONObject r_obj = JSON.parseObject(obj.toString());
                    getView().hideLoading();
                    // The check uses toString, so "status":1 and "status":"1" both count as
                    // success.
                    if (r_obj.get("status") != null && r_obj.get("status").toString().equals("1")) {
                        ExtendMap<String, Object> result = ResponseParse.parseMapData(r_obj.getString("result"));

                        getView().QueryBannerByIdSuccess(result);
                    } else {
                        if (r_obj.get("msg") != null)
                            getView().showError(r_obj.get("msg").toString());
                    }
                }catch (Exception e){
                    e.printStackTrace();
                    // The raw reply is passed on, so the error shown is the reply's whole text.
                    OnErrorReturn(obj);
                }
            }

            @Override
            public void OnErrorReturn(Object errorMsg) {
                try {
                    getView().hideLoading();
                    // If errorMsg is null, toString throws and the catch only prints it.
                    getView().showError(errorMsg.toString());
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }

}
