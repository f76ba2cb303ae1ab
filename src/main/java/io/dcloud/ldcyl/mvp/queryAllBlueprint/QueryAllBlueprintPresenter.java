package io.dcloud.ldcyl.mvp.queryAllBlueprint;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taltelor.mvp.base.BasePresenter;
import com.taltelor.mvp.base.IDataRequestCallBack;
import com.taltelor.mvp.utils.ExtendMap;
import com.taltelor.mvp.utils.ResponseParse;

import java.util.List;

/**
 * Drives the blueprint list screen. It shows a loading state, calls the model, and reports either
 * the parsed list or an error message to the view.
 */
public class QueryAllBlueprintPresenter extends BasePresenter<QueryAllBlueprintView> {

    QueryAllBlueprintModel model = new QueryAllBlueprintModel();

    /**
     * @param title    标题
     * @param pageNo   当前页码
     * @param pageSize 每页显示记录条数
     * @Descpriction 获取蓝图信息
     */
    public void queryAllBlueprint(String title, String pageNo, String pageSize) {
        try {
            // This is wrapped so that a missing or detached view cannot stop the request from
            // being sent.
            getView().showLoading("");
        } catch (Exception e) {
            e.printStackTrace();
        }
        model.queryAllBlueprint(title, pageNo, pageSize, new IDataRequestCallBack() {
            @Override
            public void OnSuccessReturn(Object obj) {
                try {
                    // Loading is hidden here only after parsing succeeds. If obj is not valid JSON,
                    // the exception is caught below and the reply is handed to OnErrorReturn, which
                    // hides loading.
                    JSONObject r_obj = JSON.parseObject(obj.toString());
                    getView().hideLoading();
                    // Only a status of exactly "1" counts as success. Any other status with no msg
                    // field updates nothing on the view.
                    if (r_obj.get("status") != null && r_obj.get("status").toString().equals("1")) { //数据请求成功

                        // The list is read from result.companies, which is nested JSON.
                        List<ExtendMap<String, Object>> companies = ResponseParse.parseMapListData(ResponseParse.parseMapData(r_obj.getString("result")).getString("companies"));

                        ((QueryAllBlueprintView) getView()).queryAllBlueprintSuccess(companies);

                    } else if (r_obj.get("msg") != null) {
                        getView().showError(r_obj.get("msg").toString());
                    }

                } catch (Exception e) {
                    // Every failure in this callback is printed, and the reply is handed to
                    // OnErrorReturn.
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
