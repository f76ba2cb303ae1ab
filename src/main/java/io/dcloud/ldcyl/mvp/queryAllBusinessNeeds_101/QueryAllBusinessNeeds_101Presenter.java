package io.dcloud.ldcyl.mvp.queryAllBusinessNeeds_101;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taltelor.mvp.base.BasePresenter;
import com.taltelor.mvp.base.IDataRequestCallBack;
import com.taltelor.mvp.utils.ExtendMap;
import com.taltelor.mvp.utils.ResponseParse;

import java.util.List;

/**
 * Presenter for the business needs list. It follows the same show-loading, request, then
 * parse-or-error flow as the other list presenters.
 */
public class QueryAllBusinessNeeds_101Presenter extends BasePresenter<QueryAllBusinessNeeds_101View> {

    QueryAllBusinessNeeds_101Model model = new QueryAllBusinessNeeds_101Model();

    /**
     * @param entName  公司名字
     * @param pageNo   当前页码
     * @param pageSize 每页显示记录条数
     * @Descpriction 获取企业需求信息
     */
    public void queryAllBusinessNeeds_101(String entName, String pageNo, String pageSize) {
        try {
            // Exceptions from the view are swallowed so the request is still sent.
            getView().showLoading("");
        } catch (Exception e) {
            e.printStackTrace();
        }
        model.queryAllBusinessNeeds_101(entName, pageNo, pageSize, new IDataRequestCallBack() {
            @Override
            public void OnSuccessReturn(Object obj) {
                try {
                    // A parse failure here skips hideLoading, which comes after the parse; the
                    // catch below hands the reply to OnErrorReturn, which hides loading.
                    JSONObject r_obj = JSON.parseObject(obj.toString());
                    getView().hideLoading();
                    // Only a status of exactly "1" counts as success. Any other status with no msg
                    // is ignored silently.
                    if (r_obj.get("status") != null && r_obj.get("status").toString().equals("1")) { //数据请求成功

                        // The rows are taken from result.companies.
                        List<ExtendMap<String, Object>> companies = ResponseParse.parseMapListData(ResponseParse.parseMapData(r_obj.getString("result")).getString("companies"));

                        ((QueryAllBusinessNeeds_101View) getView()).queryAllBusinessNeeds_101Success(companies);

                    } else if (r_obj.get("msg") != null) {
                        getView().showError(r_obj.get("msg").toString());
                    }

                } catch (Exception e) {
                    // Errors in parsing or in the view callback are printed, and the reply is
                    // handed to OnErrorReturn.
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
