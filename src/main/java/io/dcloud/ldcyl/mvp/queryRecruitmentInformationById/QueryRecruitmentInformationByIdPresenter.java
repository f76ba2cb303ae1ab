/*
 * Runs one lookup of a record by id. It shows a loading state, asks the model to fetch the record,
 * and turns the reply into either a success call with the parsed result map or an error message.
 * The view comes from getView() in BasePresenter, and each group of view calls sits in a try block
 * so an exception there is logged instead of escaping.
 */
package io.dcloud.ldcyl.mvp.queryRecruitmentInformationById;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taltelor.mvp.base.BasePresenter;
import com.taltelor.mvp.base.IDataRequestCallBack;
import com.taltelor.mvp.utils.ExtendMap;
import com.taltelor.mvp.utils.ResponseParse;

public class QueryRecruitmentInformationByIdPresenter extends BasePresenter<QueryRecruitmentInformationByIdView> {
    QueryRecruitmentInformationByIdModel model = new QueryRecruitmentInformationByIdModel();
    public void queryRecruitmentInformationById( String id){
        // An exception from showing the loading state is only logged, so the request is still
        // sent.
        try{
            getView().showLoading("");
        }catch (Exception e){
            e.printStackTrace();
        }

        model.queryRecruitmentInformationById(id, new IDataRequestCallBack() {
                        @Override
                        public void OnSuccessReturn(Object obj) {
                            try{
                                JSONObject r_obj = JSON.parseObject(obj.toString());
                                getView().hideLoading();
                                // The status is compared as text, so a numeric 1 and the string
                                // "1" both count as success, while 0, "0" or a missing status go
                                // to the else branch.
                                if(r_obj.get("status")!=null&&r_obj.get("status").toString().equals("1")){
                                    ExtendMap<String, Object >result = ResponseParse.parseMapData(r_obj.getString("result"));
                                    getView().queryRecruitmentInformationByIdSuccess(result);
                                }else{
                                    // If the reply has no msg field, no message is shown, but the
                                    // loading state has already been hidden above.
                                    if(r_obj.get("msg")!=null)getView().showError(r_obj.get("msg").toString());
                                }
                            }catch (Exception e){
                                // A reply that is not a JSON object, or a throwing view, ends up
                                // here; it is logged and the reply is handed to OnErrorReturn.
                                e.printStackTrace();
                                OnErrorReturn(obj);
                            }
                        }

                        @Override
                        public void OnErrorReturn(Object errorMsg) {
                            try{
                                getView().hideLoading();
                                getView().showError(errorMsg.toString());
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }
                    });
    }
}
