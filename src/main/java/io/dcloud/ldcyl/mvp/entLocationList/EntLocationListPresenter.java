/*
 * Drives one location-list request for an EntLocationListView: it shows loading, calls
 * EntLocationListModel, and parses the reply with fastjson in the callback. A status of 1 turns
 * the whole reply into a MapDataBean via Gson for entLocationListSuccess; any other status calls
 * failure and then showError with msg. Parse or view errors fall through to OnErrorReturn, which
 * hides loading and shows the error text.
 */
package io.dcloud.ldcyl.mvp.entLocationList;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.taltelor.mvp.base.BasePresenter;
import com.taltelor.mvp.base.IDataRequestCallBack;

import io.dcloud.ldcyl.bean.MapDataBean;

public class EntLocationListPresenter extends BasePresenter<EntLocationListView> {
    EntLocationListModel model = new EntLocationListModel();
    public void entLocationList(String sign,String timeStamp) {
        // A failure to show the loading indicator is only printed, so the request is still sent.
        try {
            this.getView().showLoading("");
        } catch (Exception e) {
            e.printStackTrace();
        }

        model.entLocationList(sign,timeStamp,new IDataRequestCallBack() {
            @Override
            public void OnSuccessReturn(Object obj) {
                try {
                    JSONObject r_obj = JSON.parseObject(obj.toString());
                    getView().hideLoading();
                    // status is compared as text, so a numeric 1 and the string "1" both count as
                    // success, while a missing status or 1.0 does not.
                    if (r_obj.get("status") != null && r_obj.get("status").toString().equals("1")) {
                        // Gson maps the full reply, not just a result field, so MapDataBean
                        // mirrors the top-level JSON.
                        MapDataBean bean=new Gson().fromJson(obj.toString(),new TypeToken<MapDataBean>(){}.getType());
                        getView().entLocationListSuccess(bean);
                    } else {
                        if (r_obj.get("msg") != null){
                            getView().failure("");
                        }
                        // Without a "msg" this throws, and the catch below hands the reply to
                        // OnErrorReturn.
                        getView().showError(r_obj.get("msg").toString());
                    }
                } catch (Exception e) {
                    // Parse or view errors are printed, and the reply is handed to OnErrorReturn.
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
