/*
 * Runs the recruitment query and turns its reply into view calls. queryAllRecruitmentInformation
 * shows loading and hands the paging arguments to the model. The anonymous callback then parses
 * the JSON reply. A status of 1 sends the list under result.companies to
 * queryAllRecruitmentInformationSuccess, and any other status sends msg to showError. A transport
 * or parse failure ends in showError with the raw reply. Both callbacks try to hide loading.
 */
package io.dcloud.ldcyl.mvp.queryAllRecruitmentInformation;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taltelor.mvp.base.BasePresenter;
import com.taltelor.mvp.base.IDataRequestCallBack;
import com.taltelor.mvp.utils.ExtendMap;
import com.taltelor.mvp.utils.ResponseParse;

import java.util.List;

public class QueryAllRecruitmentInformationPresenter extends BasePresenter<QueryAllRecruitmentInformationView> {
    QueryAllRecruitmentInformationModel model = new QueryAllRecruitmentInformationModel();


    public void queryAllRecruitmentInformation(String station,String pageNo,String pageSize) {
        try {
            // A failure in showLoading is only logged, so the request below is still sent.
            getView().showLoading("");
        } catch (Exception e) {
            e.printStackTrace();
        }
        model.queryAllRecruitmentInformation(station, pageNo, pageSize,new IDataRequestCallBack() {
            @Override
            public void OnSuccessReturn(Object obj) {
                try {
                    // Loading is hidden here only after the body parses. If parsing throws, the
                    // catch below logs it and hands the reply to OnErrorReturn.
                    JSONObject r_obj = JSON.parseObject(obj.toString());
                    getView().hideLoading();
                    // The status is compared by its string form, so a JSON number 1 and the string
                    // "1" both count as success. A missing status falls to the else branch, so
                    // {"status":0,"msg":"x"} shows x.
                    if(r_obj.get("status") != null && r_obj.get("status").toString().equals("1")){
                        ExtendMap<String, Object> mapResult= ResponseParse.parseMapData(r_obj.getString("result"));
                        List<ExtendMap<String, Object>> companies = ResponseParse.parseMapListData(mapResult.getString("companies"));
                        getView().queryAllRecruitmentInformationSuccess(companies);
                    }else{
                        // When the status is not 1 and msg is absent, the view gets no call beyond
                        // the hideLoading above.
                        if(r_obj.get("msg") != null){
                            getView().showError(r_obj.get("msg").toString());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any exception in the try block lands here, including one thrown by a view
                    // method. OnErrorReturn then shows the whole raw reply text as the error.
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
