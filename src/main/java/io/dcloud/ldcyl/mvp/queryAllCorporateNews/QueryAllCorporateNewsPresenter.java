/*
 * Runs the company news query for a view. It shows a loading state, forwards the filters to the
 * model, then parses the reply. On success it passes the company list to the view; otherwise it
 * shows the server's msg. Failures while handling the reply are routed to the error path, which
 * hides loading and shows the reply text.
 */
package io.dcloud.ldcyl.mvp.queryAllCorporateNews;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taltelor.mvp.base.BasePresenter;
import com.taltelor.mvp.base.IDataRequestCallBack;
import com.taltelor.mvp.utils.ExtendMap;
import com.taltelor.mvp.utils.ResponseParse;

import java.util.List;

public class QueryAllCorporateNewsPresenter extends BasePresenter<QueryAllCorporateNewsView> {

    QueryAllCorporateNewsModel model = new QueryAllCorporateNewsModel();
    public void queryAllCorporateNews(String industryId,String entName,String reserved,String pageNo,String pageSize) {
        try {
            getView().showLoading("");
        }catch (Exception e){
            e.printStackTrace();
        }
        model.queryAllCorporateNews(industryId,entName,reserved,pageNo,pageSize, new IDataRequestCallBack() {
            @Override
            public void OnSuccessReturn(Object obj) {
                try {
                    // Parsing happens before hideLoading, so a reply that is not JSON jumps to the
                    // catch and is shown whole as the error text by OnErrorReturn.
                    JSONObject r_obj = JSON.parseObject(obj.toString());
                    getView().hideLoading();
                    if (r_obj.get("status") != null && r_obj.get("status").toString().equals("1")) {
                        ExtendMap<String, Object> data = ResponseParse.parseMapData(r_obj.getString("result"));
                        List<ExtendMap<String, Object>> companies = ResponseParse.parseMapListData(data.getString("companies"));
                        getView().queryAllCorporateNewsSuccess(companies);
                    } else if (r_obj.get("msg") !=null){
                        getView().showError(r_obj.get("msg").toString());
                    }
                }catch (Exception e){
                    e.printStackTrace();
                    // Calling OnErrorReturn here also hides loading and shows the reply text, so
                    // an exception thrown by the view's success method is reported the same way.
                    OnErrorReturn(obj);
                }
            }

            @Override
            public void OnErrorReturn(Object errorMsg) {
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
