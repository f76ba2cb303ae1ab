/*
 * Runs the reference-info query and maps its JSON reply onto QueryAllReferenceInfoView. The type
 * and paging arguments go to QueryAllReferenceInfoModel after loading is shown. On status 1, the
 * array under result.companies reaches queryAllReferenceInfoSuccess. Any other status shows msg.
 * Transport errors and parse errors both reach showError through OnErrorReturn.
 */
package io.dcloud.ldcyl.mvp.queryAllReferenceInfo;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taltelor.mvp.base.BasePresenter;
import com.taltelor.mvp.base.IDataRequestCallBack;
import com.taltelor.mvp.utils.ExtendMap;
import com.taltelor.mvp.utils.ResponseParse;

import java.util.List;

public class QueryAllReferenceInfoPresenter extends BasePresenter<QueryAllReferenceInfoView> {
    QueryAllReferenceInfoModel model = new QueryAllReferenceInfoModel();


    public void queryAllReferenceInfo(String type,String pageNo,String pageSize) {
        try {
            // Any exception from showLoading is swallowed, so it never stops the query.
            getView().showLoading("");
        } catch (Exception e) {
            e.printStackTrace();
        }
        model.queryAllReferenceInfo(type, pageNo, pageSize,new IDataRequestCallBack() {
            @Override
            public void OnSuccessReturn(Object obj) {
                try {
                    // Loading is hidden after the body parses. A parse failure is logged and the
                    // reply is handed to OnErrorReturn.
                    JSONObject r_obj = JSON.parseObject(obj.toString());
                    getView().hideLoading();
                    // toString lets both 1 and "1" pass. For example,
                    // {"status":"2","msg":"denied"} goes to the else branch and shows "denied".
                    if(r_obj.get("status") != null && r_obj.get("status").toString().equals("1")){
                        ExtendMap<String, Object> mapResult= ResponseParse.parseMapData(r_obj.getString("result"));
                        // parseMapData and parseMapListData run in sequence, so the result must
                        // hold a "companies" entry for the view to get a list.
                        List<ExtendMap<String, Object>> companies = ResponseParse.parseMapListData(mapResult.getString("companies"));
                        getView().queryAllReferenceInfoSuccess(companies);
                    }else{
                        if(r_obj.get("msg") != null){
                            getView().showError(r_obj.get("msg").toString());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Exceptions from the view callbacks above also end here, so showError
                    // receives the unparsed reply rather than msg.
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
