/*
 * Runs a lookup by id. It shows a loading state, has the model send the request, then parses the
 * reply and calls either the view's success method with the result map or showError. Every group
 * of view calls is wrapped in a try block that only logs, so a view that throws does not stop the
 * flow. When the success path itself throws, the reply is passed on to the error path.
 */
package io.dcloud.ldcyl.mvp.queryReferenceInfoById;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taltelor.mvp.base.BasePresenter;
import com.taltelor.mvp.base.IDataRequestCallBack;
import com.taltelor.mvp.utils.ExtendMap;
import com.taltelor.mvp.utils.ResponseParse;

public class QueryReferenceInfoByIdPresenter extends BasePresenter<QueryReferenceInfoByIdView> {
    QueryReferenceInfoByIdModel model = new QueryReferenceInfoByIdModel();
    public void queryReferenceInfoById( String id){
        try{
            // If showing the loading state throws, the exception is logged and the request goes
            // out anyway.
            getView().showLoading("");
        }catch (Exception e){
            e.printStackTrace();
        }

        model.queryReferenceInfoById(id, new IDataRequestCallBack() {
                        @Override
                        public void OnSuccessReturn(Object obj) {
                            try{
                                JSONObject r_obj = JSON.parseObject(obj.toString());
                                getView().hideLoading();
                                // Because status is turned into a string first, 1 and "1" both
                                // pass, and any other value, such as 0, counts as failure.
                                if(r_obj.get("status")!=null&&r_obj.get("status").toString().equals("1")){
                                    ExtendMap<String, Object >result = ResponseParse.parseMapData(r_obj.getString("result"));
                                    getView().queryReferenceInfoByIdSuccess(result);
                                }else{
                                    if(r_obj.get("msg")!=null)getView().showError(r_obj.get("msg").toString());
                                }
                            }catch (Exception e){
                                // Parse failures and view exceptions are logged here, and the reply
                                // is handed to OnErrorReturn.
                                e.printStackTrace();
                                OnErrorReturn(obj);
                            }
                        }

                        @Override
                        public void OnErrorReturn(Object errorMsg) {
                            try{
                                getView().hideLoading();
                                // A null errorMsg makes toString throw after hideLoading has
                                // already run, and the catch below logs it.
                                getView().showError(errorMsg.toString());
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }
                    });
    }
}
