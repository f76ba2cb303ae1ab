/*
 * Fetches one page of adverts for the current user, filtered by title, and delivers them to
 * QueryAllAdvertView. It shows loading and calls QueryAllAdvertModel. A status "1" reply is parsed
 * twice: result as an object, then its companies field as an array. That is the same key
 * QueryAllPresenter reads, and the list goes to queryAllAdvertSuccess. Otherwise any msg is shown.
 * Exceptions and transport errors go to OnErrorReturn, which hides loading and shows the error
 * text.
 */
package io.dcloud.ldcyl.mvp.queryAllAdvert;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taltelor.mvp.base.BasePresenter;
import com.taltelor.mvp.base.IDataRequestCallBack;
import com.taltelor.mvp.utils.ExtendMap;
import com.taltelor.mvp.utils.ResponseParse;

import java.util.List;

public class QueryAllAdvertPresenter extends BasePresenter<QueryAllAdvertView> {

    /**
     * One model per presenter instance.
     */
    QueryAllAdvertModel model = new QueryAllAdvertModel();

    //查询当前用户所有广告，title查询广告标题
    public void queryAllAdvert(String title, String pageNumber, String pageSize) {
        try {
            // The try lets the request still go out if showing loading throws.
            getView().showLoading("");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // pageNumber is forwarded as the model's pageNo parameter.
        model.queryAllAdvert(title, pageNumber, pageSize, new IDataRequestCallBack() {
            @Override
            public void OnSuccessReturn(Object obj) {
                try {
                    JSONObject r_obj = JSON.parseObject(obj.toString());
                    getView().hideLoading();
                    // Both a numeric 1 and the string "1" match, because status is compared as
                    // text.
                    if (r_obj.get("status") != null && r_obj.get("status").toString().equals("1")) {//查询成功
                        //一次解析
                        ExtendMap<String, Object> result = ResponseParse.parseMapData(r_obj.getString("result"));
                        //二次解析
                        List<ExtendMap<String, Object>> companies = ResponseParse.parseMapListData(result.getString("companies"));
                        // The view receives only the list, not the page it came from, so the
                        // caller has to keep track of pageNumber.
                        getView().queryAllAdvertSuccess(companies);
                    } else if (r_obj.get("msg") != null) {//提示信息
                        getView().showError(r_obj.get("msg").toString());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // The raw reply is handed on, so the error shown is the full reply text.
                    OnErrorReturn(obj);
                }
            }

            @Override
            public void OnErrorReturn(Object errorMsg) {
                try {
                    // hideLoading runs first, so the indicator is cleared even if showError
                    // throws.
                    getView().hideLoading();
                    getView().showError(errorMsg.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
