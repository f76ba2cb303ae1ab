/*
 * Fetches one record by id and reports the outcome to the attached view. The loading state is
 * shown first, then the model request goes out. The reply is parsed into a JSON object, the
 * loading state is hidden, and the result map or the reply's msg is passed to the view. Exceptions
 * from the view or from parsing are logged, and a failed success path falls back to OnErrorReturn.
 */
package io.dcloud.ldcyl.mvp.queryRegulationById;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taltelor.mvp.base.BasePresenter;
import com.taltelor.mvp.base.IDataRequestCallBack;
import com.taltelor.mvp.utils.ExtendMap;
import com.taltelor.mvp.utils.ResponseParse;

public class QueryRegulationByIdPresenter extends BasePresenter<QueryRegulationByIdView> {
    QueryRegulationByIdModel model = new QueryRegulationByIdModel();
    public void queryRegulationById( String id){
        try{
            // Any exception thrown while showing loading is logged, and the request is still made.
            getView().showLoading("");
        }catch (Exception e){
            e.printStackTrace();
        }
        model.queryRegulationById(id, new IDataRequestCallBack() {
                        @Override
                        public void OnSuccessReturn(Object obj) {
                            try{
                                JSONObject r_obj = JSON.parseObject(obj.toString());
                                getView().hideLoading();
                                // The status check works on text: a reply with status 1 or "1"
                                // succeeds, while status 0 or no status at all takes the else
                                // branch.
                                if(r_obj.get("status")!=null&&r_obj.get("status").toString().equals("1")){
                                    ExtendMap<String, Object >result = ResponseParse.parseMapData(r_obj.getString("result"));
                                    getView().queryRegulationByIdSuccess(result);
                                }else{
                                    // When msg is absent, the reply ends quietly with loading
                                    // hidden and no message shown.
                                    if(r_obj.get("msg")!=null)getView().showError(r_obj.get("msg").toString());
                                }
                            }catch (Exception e){
                                // Exceptions from parsing or the view are logged, and the reply is
                                // handed to OnErrorReturn.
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
