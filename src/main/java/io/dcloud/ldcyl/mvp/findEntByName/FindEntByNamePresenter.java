/*
 * Runs one paged enterprise name search for a FindEntByNameView: loading is shown,
 * FindEntByNameModel sends the request, and the callback parses the reply with fastjson. With
 * status 1, ResponseParse turns the result field into an ExtendMap, which is passed to
 * findEntByNameSuccess; otherwise msg, if present, goes to showError. Parse or view errors go
 * through OnErrorReturn, which hides loading and shows the text.
 */
package io.dcloud.ldcyl.mvp.findEntByName;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taltelor.mvp.base.BasePresenter;
import com.taltelor.mvp.base.IDataRequestCallBack;
import com.taltelor.mvp.utils.ExtendMap;
import com.taltelor.mvp.utils.ResponseParse;

public class FindEntByNamePresenter extends BasePresenter<FindEntByNameView> {
    FindEntByNameModel model = new FindEntByNameModel();
    public void findEntByName(String entName,String pageNo,String pageSize,String timeStamp,String sign) {
        try {
            this.getView().showLoading("");
        } catch (Exception e) {
            e.printStackTrace();
        }

        model.findEntByName(entName,pageNo,pageSize,timeStamp,sign,new IDataRequestCallBack() {
            @Override
            public void OnSuccessReturn(Object obj) {
                try {
                    JSONObject r_obj = JSON.parseObject(obj.toString());
                    getView().hideLoading();
                    // Matching on toString accepts both 1 and "1"; a failed status without msg
                    // hides loading and shows nothing.
                    if (r_obj.get("status") != null && r_obj.get("status").toString().equals("1")) {
                     ExtendMap<String, Object> result = ResponseParse.parseMapData(r_obj.getString("result"));
                        getView().findEntByNameSuccess(result);
                    } else {
                        if (r_obj.get("msg") != null)
                         getView().showError(r_obj.get("msg").toString());
                    }
                } catch (Exception e) {
                    // Exceptions from parsing or the view are printed, and the reply is handed to
                    // OnErrorReturn.
                    e.printStackTrace();
                    OnErrorReturn(obj);
                }
            }

            @Override
            public void OnErrorReturn(Object errorMsg) {
                try {
                    getView().hideLoading();
                    // If errorMsg is null, toString throws; that exception is only printed, after
                    // loading has been hidden.
                    getView().showError(errorMsg.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
