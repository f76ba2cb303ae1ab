/*
 * Loads one record by id for the attached view. It shows loading, asks the model to send the
 * request, and then either passes the parsed result map to the success method or shows the reply's
 * msg. If parsing or the view throws on the success path, the reply is sent to OnErrorReturn,
 * which hides loading and shows the reply's text. Exceptions from view calls are caught and
 * logged.
 */
package io.dcloud.ldcyl.mvp.queryRepairById;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taltelor.mvp.base.BasePresenter;
import com.taltelor.mvp.base.IDataRequestCallBack;
import com.taltelor.mvp.utils.ExtendMap;
import com.taltelor.mvp.utils.ResponseParse;

public class QueryRepairByIdPresenter extends BasePresenter<QueryRepairByIdView> {
    QueryRepairByIdModel model = new QueryRepairByIdModel();
    public void queryRepairById( String id){
        try{
            // A failure while showing loading is logged and does not stop the request.
            getView().showLoading("");
        }catch (Exception e){
            e.printStackTrace();
        }
        model.queryRepairById(id, new IDataRequestCallBack() {
                        @Override
                        public void OnSuccessReturn(Object obj) {
                            try{
                                JSONObject r_obj = JSON.parseObject(obj.toString());
                                getView().hideLoading();
                                // The status is compared after toString, so a numeric 1 and "1"
                                // both match, while 0 falls through to the else branch.
                                if(r_obj.get("status")!=null&&r_obj.get("status").toString().equals("1")){
                                    ExtendMap<String, Object >result = ResponseParse.parseMapData(r_obj.getString("result"));
                                    getView().queryRepairByIdSuccess(result);
                                }else{
                                    if(r_obj.get("msg")!=null)getView().showError(r_obj.get("msg").toString());
                                }
                            }catch (Exception e){
                                // Bad JSON or view exceptions are logged, and the reply is handed
                                // to OnErrorReturn.
                                e.printStackTrace();
                                OnErrorReturn(obj);
                            }
                        }

                        @Override
                        public void OnErrorReturn(Object errorMsg) {
                            try{
                                getView().hideLoading();
                                // If errorMsg is null, toString throws after loading is hidden,
                                // and the exception is logged.
                                getView().showError(errorMsg.toString());
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }
                    });
    }
}
