/*
 * Runs the enterprise-demands query for a view: it shows loading, has the model send the request,
 * and maps the reply to view calls. Status 1 delivers the companies list, other statuses show the
 * server msg, and the error callback or any exception hides loading and shows an error.
 */
package io.dcloud.ldcyl.mvp.queryAllEnterpriseDemands;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taltelor.mvp.base.BasePresenter;
import com.taltelor.mvp.base.IDataRequestCallBack;
import com.taltelor.mvp.utils.ExtendMap;
import com.taltelor.mvp.utils.ResponseParse;

import java.util.List;

public class QueryAllEnterpriseDemandsPresenter extends BasePresenter<QueryAllEnterpriseDemandsView> {
    QueryAllEnterpriseDemandsModel model = new QueryAllEnterpriseDemandsModel();

    public void queryAllEnterpriseDemands(String entName, String pageNo, String pageSize) {
        try {
            // Wrapped so a view that fails to show loading still lets the request go out.
            getView().showLoading("");
        } catch (Exception e) {
            e.printStackTrace();
        }
        model.queryAllEnterpriseDemands(entName, pageNo, pageSize, new IDataRequestCallBack() {
            @Override
            public void OnSuccessReturn(Object obj) {
                try {
                    // Parsing happens before hideLoading, so a body that fails to parse skips it
                    // and lands in the catch, which hands the reply to OnErrorReturn.
                    JSONObject r_obj = JSON.parseObject(obj.toString());
                    getView().hideLoading();
                    // status is read as text, so a JSON 1 or "1" passes, while a missing status
                    // falls to the else branch.
                    if (r_obj.get("status") != null && r_obj.get("status").toString().equals("1")) {
                        List<ExtendMap<String, Object>> companies = ResponseParse.parseMapListData(ResponseParse.parseMapData(r_obj.getString("result")).getString("companies"));
                        getView().queryAllEnterpriseDemandsSuccess(companies);
                    } else {
                        if (r_obj.get("msg") != null) {
                            getView().showError(r_obj.get("msg").toString());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // The raw reply is passed on, so the view shows the reply text as its error.
                    OnErrorReturn(obj);
                }
            }

            @Override
            public void OnErrorReturn(Object errorMsg) {
                try {
                    getView().hideLoading();
                    // A failure here is only printed, so nothing reaches the caller.
                    getView().showError(errorMsg.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
