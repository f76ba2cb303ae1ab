/*
 * Fetches one page of organisations matching a name and passes the list to QueryAllView. After
 * showing loading it calls QueryAllModel with the name and the page values as strings. A status
 * "1" reply holds a JSON object in result whose companies field is the array, so the text is
 * parsed twice. A failing reply with msg is shown through showError. Exceptions and transport
 * errors end in OnErrorReturn, which hides loading and shows the error text.
 */
package io.dcloud.ldcyl.mvp.queryAll;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taltelor.mvp.base.BasePresenter;
import com.taltelor.mvp.base.IDataRequestCallBack;
import com.taltelor.mvp.utils.ExtendMap;
import com.taltelor.mvp.utils.ResponseParse;

import java.util.List;

public class QueryAllPresenter extends BasePresenter<QueryAllView> {

    /**
     * One model per presenter instance.
     */
    QueryAllModel model = new QueryAllModel();

    //分页查询单位列表
    public void queryAll(String name, String pageNo, String pageSize) {
        try {
            // The try lets the request still be sent if showing loading throws.
            getView().showLoading("");
        } catch (Exception e) {
            e.printStackTrace();
        }
        model.queryAll(name, pageNo, pageSize, new IDataRequestCallBack() {
            @Override
            public void OnSuccessReturn(Object obj) {
                try {
                    JSONObject r_obj = JSON.parseObject(obj.toString());
                    getView().hideLoading();
                    // Status is compared through toString, so a numeric 1 and the string "1" both
                    // succeed.
                    if (r_obj.get("status") != null && r_obj.get("status").toString().equals("1")) {//查询成功
                        //一次解析
                        ExtendMap<String, Object> result = ResponseParse.parseMapData(r_obj.getString("result"));
                        //二次解析
                        List<ExtendMap<String, Object>> companies = ResponseParse.parseMapListData(result.getString("companies"));
                        // Only the companies list is delivered; other fields of the parsed result
                        // map are not passed on.
                        getView().queryAllSuccess(companies);
                    } else if (r_obj.get("msg") != null) {//提示信息
                        getView().showError(r_obj.get("msg").toString());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // The raw reply is handed on, so the view shows its full text as the error.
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
