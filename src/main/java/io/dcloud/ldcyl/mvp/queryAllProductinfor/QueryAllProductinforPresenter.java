/*
 * Runs a paged product query and feeds the result to the attached view. A loading indicator is
 * shown first, and the model is given the name filter, paging values and a callback. The callback
 * parses the JSON reply. With status "1", it sends the companies list inside result to
 * queryAllProductinforSuccess; otherwise it shows the reply's msg. Parse failures are rerouted to
 * OnErrorReturn.
 */
package io.dcloud.ldcyl.mvp.queryAllProductinfor;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taltelor.mvp.base.BasePresenter;
import com.taltelor.mvp.base.IDataRequestCallBack;
import com.taltelor.mvp.utils.ExtendMap;
import com.taltelor.mvp.utils.ResponseParse;

import java.util.List;

public class QueryAllProductinforPresenter extends BasePresenter<QueryAllProductinforView> {
    QueryAllProductinforModel model=new QueryAllProductinforModel();

    public void queryAllProductinfor(String productName,String pageNo,String pageSize){
        try{
            // Wrapped so that an exception from the view is printed and the query still goes out.
            getView().showLoading("");
        }catch (Exception e){
            e.printStackTrace();
        }
        model.queryAllProductinfor(productName,pageNo,pageSize,new IDataRequestCallBack() {
            @Override
            public void OnSuccessReturn(Object obj) {
                try{
                    // Any parse failure lands in the catch below, which hands the reply to
                    // OnErrorReturn.
                    JSONObject r_obj= JSON.parseObject(obj.toString());
                    // Cleared before branching, so both the success and the server-failure
                    // outcomes end loading.
                    getView().hideLoading();
                    // The text comparison accepts 1 sent as a number or as a string; a missing
                    // status counts as failure.
                    if(r_obj.get("status")!=null && r_obj.get("status").toString().equals("1")){
                        // The result is parsed a second time as a map, then its companies text is
                        // parsed into a list of maps.
                        List<ExtendMap<String, Object>> companies = ResponseParse.parseMapListData(ResponseParse.parseMapData(r_obj.getString("result")).getString("companies"));

                        getView().queryAllProductinforSuccess(companies);
                    }else{
                        // A failure reply without msg shows nothing to the user.
                        if(r_obj.get("msg")!=null)
                            getView().showError(r_obj.get("msg").toString());
                    }
                }catch (Exception e){
                    e.printStackTrace();
                    // Sends the unparsed reply to the error path, which hides loading again and
                    // displays its text.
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
