/*
 * Runs one CSTAD list request: it shows loading, lets the model send the query, then parses the
 * JSON reply. A successful reply goes to the view's success method and any other reply goes to
 * showError. Once a reply arrives, loading is hidden on every branch, including parse failures,
 * which fall back to OnErrorReturn.
 */
package io.dcloud.ldcyl.mvp.queryAllCSTADs;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taltelor.mvp.base.BasePresenter;
import com.taltelor.mvp.base.IDataRequestCallBack;
import com.taltelor.mvp.utils.ExtendMap;
import com.taltelor.mvp.utils.ResponseParse;

import java.util.List;

/**
 * Presenter for the CSTAD list.
 */
public class QueryAllCSTADsPresenter extends BasePresenter<QueryAllCSTADsView> {

    QueryAllCSTADsModel model = new QueryAllCSTADsModel();

    /**
     * @param title    标题
     * @param pageNo   当前页码
     * @param pageSize 每页显示记录条数
     * @Descpriction 获取CSTAD列表
     */
    public void queryAllCSTADs(String title, String pageNo, String pageSize) {
        // Only printed on failure, so the request is still sent even if showing loading throws.
        try {
            getView().showLoading("");
        } catch (Exception e) {
            e.printStackTrace();
        }
        model.queryAllCSTADs(title, pageNo, pageSize, new IDataRequestCallBack() {
            @Override
            public void OnSuccessReturn(Object obj) {
                try {
                    // If parsing fails, the catch below hands the reply to OnErrorReturn, which
                    // hides loading.
                    JSONObject r_obj = JSON.parseObject(obj.toString());
                    getView().hideLoading();
                    // The status is compared as text, so a numeric 1 and a string "1" both count
                    // as success. Any other status without a msg ends with only loading hidden.
                    if (r_obj.get("status") != null && r_obj.get("status").toString().equals("1")) { //数据请求成功

                        // Two-step unwrap: for example,
                        // {"status":1,"result":{"companies":[{...}]}} parses result as a map, then
                        // its companies field as a one-element list.
                        List<ExtendMap<String, Object>> companies = ResponseParse.parseMapListData(ResponseParse.parseMapData(r_obj.getString("result")).getString("companies"));

                        ((QueryAllCSTADsView) getView()).queryAllCSTADsSuccess(companies);

                    } else if (r_obj.get("msg") != null) {
                        getView().showError(r_obj.get("msg").toString());
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    // OnErrorReturn then shows the whole raw reply text as the error message.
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
