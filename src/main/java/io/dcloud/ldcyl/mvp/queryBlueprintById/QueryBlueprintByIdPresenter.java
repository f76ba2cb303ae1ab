/*
 * Fetches one blueprint by id and reports to the view. Loading is shown, the model is called, and
 * the JSON reply is checked for status "1". On success the result string is parsed into a map for
 * queryBlueprintByIdSuccess. Otherwise msg is shown if present, and thrown exceptions are routed
 * to OnErrorReturn.
 */
package io.dcloud.ldcyl.mvp.queryBlueprintById;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taltelor.mvp.base.BasePresenter;
import com.taltelor.mvp.base.IDataRequestCallBack;
import com.taltelor.mvp.utils.ExtendMap;
import com.taltelor.mvp.utils.ResponseParse;

public class QueryBlueprintByIdPresenter extends BasePresenter<QueryBlueprintByIdView> {
    QueryBlueprintByIdModel model = new QueryBlueprintByIdModel();

    public void queryBlueprintById(String id) {
        try {
            // Guarded so a failure in showing loading still lets the request go out.
            getView().showLoading("");
        }catch (Exception e){
            e.printStackTrace();
        }

        model.queryBlueprintById(id, new IDataRequestCallBack() {
            @Override
            public void OnSuccessReturn(Object obj) {
                try {
                    // If this parse throws, hideLoading is skipped and the catch below hands the
                    // reply to OnErrorReturn.
                    JSONObject r_obj = JSON.parseObject(obj.toString());
                    getView().hideLoading();
                    if (r_obj.get("status") != null && r_obj.get("status").toString().equals("1")) {
                        // result is a JSON string inside the reply, so it is parsed a second time
                        // into a map.
                        ExtendMap<String, Object> result = ResponseParse.parseMapData(r_obj.getString("result"));

                        getView().queryBlueprintByIdSuccess(result);
                    } else {
                        if (r_obj.get("msg") != null)
                            getView().showError(r_obj.get("msg").toString());
                    }
                }catch (Exception e){
                    e.printStackTrace();
                    // The whole reply text is handed on as the error message.
                    OnErrorReturn(obj);
                }
            }

            @Override
            public void OnErrorReturn(Object errorMsg) {
                try {
                    getView().hideLoading();
                    // A null errorMsg throws here, and the catch only prints it.
                    getView().showError(errorMsg.toString());
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }

}
