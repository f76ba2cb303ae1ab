/*
 * Connects QueryAllReferenceInfo101Model to QueryAllReferenceInfo101View for the title and
 * industry filtered listing. The public method shows loading and forwards four string arguments.
 * The callback decodes the reply: status 1 delivers result.companies to
 * queryAllReferenceInfoSuccess, and otherwise msg goes to showError. Failures reported by the
 * model, or thrown while handling the reply, go through OnErrorReturn, which hides loading and
 * shows the error text.
 */
package io.dcloud.ldcyl.mvp.queryAllReferenceInfo101;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taltelor.mvp.base.BasePresenter;
import com.taltelor.mvp.base.IDataRequestCallBack;
import com.taltelor.mvp.utils.ExtendMap;
import com.taltelor.mvp.utils.ResponseParse;

import java.util.List;

public class QueryAllReferenceInfo101Presenter extends BasePresenter<QueryAllReferenceInfo101View> {
    QueryAllReferenceInfo101Model model = new QueryAllReferenceInfo101Model();


    public void queryAllReferenceInfo(String title,String industryId,String pageNo,String pageSize) {
        try {
            // Only logged on failure, so the model call still happens.
            getView().showLoading("");
        } catch (Exception e) {
            e.printStackTrace();
        }
        model.queryAllReferenceInfo(title, industryId, pageNo, pageSize,new IDataRequestCallBack() {
            @Override
            public void OnSuccessReturn(Object obj) {
                try {
                    // hideLoading runs here only once the body parses. If parsing throws, the catch
                    // logs it and hands the reply to OnErrorReturn.
                    JSONObject r_obj = JSON.parseObject(obj.toString());
                    getView().hideLoading();
                    // A status of 1 as a number or as a string passes this check. A null status
                    // goes straight to the msg check.
                    if(r_obj.get("status") != null && r_obj.get("status").toString().equals("1")){
                        ExtendMap<String, Object> mapResult= ResponseParse.parseMapData(r_obj.getString("result"));
                        List<ExtendMap<String, Object>> companies = ResponseParse.parseMapListData(mapResult.getString("companies"));
                        getView().queryAllReferenceInfoSuccess(companies);
                    }else{
                        // A non-success reply without msg only hides loading and shows nothing
                        // else.
                        if(r_obj.get("msg") != null){
                            getView().showError(r_obj.get("msg").toString());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any throw from parsing, from the ResponseParse calls or from the view is
                    // routed here. The raw reply is passed on and becomes the error text.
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
