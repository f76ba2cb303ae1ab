/*
 * Runs the county industry query for a view. It shows loading, asks the model for one page by
 * county name, then turns a successful reply into a list of maps for the view. A reply without
 * success status shows its msg instead. Any error reported by the model, or thrown while handling
 * a reply, ends in OnErrorReturn.
 */
package io.dcloud.ldcyl.mvp.queryAllCountyIndustrial;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taltelor.mvp.base.BasePresenter;
import com.taltelor.mvp.base.IDataRequestCallBack;
import com.taltelor.mvp.utils.ExtendMap;
import com.taltelor.mvp.utils.ResponseParse;

import java.util.List;

public class QueryAllCountyIndustrialPresenter extends BasePresenter<QueryAllCountyIndustrialView> {

    QueryAllCountyIndustrialModel model = new QueryAllCountyIndustrialModel();
    public void queryAllCountyIndustrial(String countyName,String pageNo,String pageSize) {
        try {
            getView().showLoading("");
        }catch (Exception e){
            e.printStackTrace();
        }
        model.queryAllCountyIndustrial(countyName,pageNo,pageSize, new IDataRequestCallBack() {
            @Override
            public void OnSuccessReturn(Object obj) {
                try {
                    JSONObject r_obj = JSON.parseObject(obj.toString());
                    getView().hideLoading();
                    if (r_obj.get("status") != null && r_obj.get("status").toString().equals("1")) {
                        // The result entry is parsed as JSON text into a map, and that map's
                        // companies entry is parsed again into the list. Whatever these parsers
                        // throw is caught below and sent to OnErrorReturn.
                        ExtendMap<String, Object> data = ResponseParse.parseMapData(r_obj.getString("result"));
                        List<ExtendMap<String, Object>> companies = ResponseParse.parseMapListData(data.getString("companies"));
                        getView().queryAllCountyIndustrialSuccess(companies);
                    } else if (r_obj.get("msg") !=null){
                        getView().showError(r_obj.get("msg").toString());
                    }
                }catch (Exception e){
                    e.printStackTrace();
                    OnErrorReturn(obj);
                }
            }

            @Override
            public void OnErrorReturn(Object errorMsg) {
                // A null errorMsg makes toString throw; the catch prints it, and loading has
                // already been hidden by then.
                try {
                    getView().hideLoading();
                    getView().showError(errorMsg.toString());
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }
}
