/*
 * Drives one county industrial detail lookup. It shows the view's loading indicator, asks the
 * model for the record, and parses the reply as JSON. A status of "1" passes the parsed result map
 * to the view's success method, and otherwise the server's msg, if present, is shown as an error.
 * Any exception while handling the reply sends the raw response down the error path, which hides
 * loading and shows that text.
 */
package io.dcloud.ldcyl.mvp.queryCountyIndustrialById;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taltelor.mvp.base.BasePresenter;
import com.taltelor.mvp.base.IDataRequestCallBack;
import com.taltelor.mvp.utils.ExtendMap;
import com.taltelor.mvp.utils.ResponseParse;

/**
 * 查询县域工业详情
 */
public class QueryCountyIndustrialByIdPresenter extends BasePresenter<QueryCountyIndustrialByIdView> {
    QueryCountyIndustrialByIdModel model = new QueryCountyIndustrialByIdModel();

    /**
     * 查询县域工业详情
     */
    public void queryCountyIndustrialById(String id) {
        try {
            getView().showLoading("");
        } catch (Exception e) {
            e.printStackTrace();
        }
        model.queryCountyIndustrialById(id, new IDataRequestCallBack() {
            @Override
            public void OnSuccessReturn(Object obj) {
                try {
                    JSONObject r_obj = JSON.parseObject(obj.toString());
                    getView().hideLoading();
                    // Status is compared as text, so {"status":1} and {"status":"1"} both succeed,
                    // while {"status":0,"msg":"x"} shows x.
                    if (r_obj.get("status") != null && r_obj.get("status").toString().equals("1")) {
                        ExtendMap<String, Object> result = ResponseParse.parseMapData(r_obj.getString("result"));
                        getView().queryCountyIndustrialByIdSuccess(result);
                    } else {
                        if (r_obj.get("msg") != null) {
                            getView().showError(r_obj.get("msg").toString());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // The raw response becomes the error text, and hideLoading runs again here in
                    // case parsing failed before it was reached.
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
