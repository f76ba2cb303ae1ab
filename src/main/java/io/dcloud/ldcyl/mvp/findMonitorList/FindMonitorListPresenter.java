/*
 * Drives one monitor-list load: it shows a loading state on the view, asks FindMonitorListModel
 * for the page, and turns the reply into either a list for findMonitorListSuccess or an error
 * message. The callback parses the reply as JSON and treats status 1 as success. Any exception
 * while handling a reply is routed to OnErrorReturn, which hides loading and shows the reply text.
 */
package io.dcloud.ldcyl.mvp.findMonitorList;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taltelor.mvp.base.BasePresenter;
import com.taltelor.mvp.base.IDataRequestCallBack;
import com.taltelor.mvp.utils.ExtendMap;
import com.taltelor.mvp.utils.ResponseParse;

import java.util.List;

public class FindMonitorListPresenter extends BasePresenter<FindMonitorListView> {

    FindMonitorListModel model = new FindMonitorListModel();

    public void findMonitorList(String industryId, String pageNo, String pageSize){
        // This call is wrapped so that a failure in the view is printed and the request is still
        // sent.
        try {
            getView().showLoading("");
        } catch (Exception e) {
            e.printStackTrace();
        }
        model.findMonitorList(industryId, pageNo, pageSize,new IDataRequestCallBack() {
            @Override
            public void OnSuccessReturn(Object obj) {
                try {
                    JSONObject r_obj = JSON.parseObject(obj.toString());
                    getView().hideLoading();
                    // Status is compared as text, so both 1 and "1" count as success. For a reply
                    // such as {"status":0,"msg":"denied"} the view shows denied; with no msg it
                    // only hides loading.
                    if(r_obj.get("status")!=null&&r_obj.get("status").toString().equals("1")){
                        ExtendMap<String, Object> map1 = ResponseParse
                                .parseMapData(r_obj.getString("result"));
                        // The list is read from result.companies, so a response without "result" or
                        // "companies" ends in the catch below, which hands the reply to
                        // OnErrorReturn.
                        List<ExtendMap<String, Object>> companies = ResponseParse.parseMapListData(map1.getString("companies"));
                        getView().findMonitorListSuccess(companies);
                    } else {
                        if(r_obj.get("msg")!=null){
                            getView().showError(r_obj.get("msg").toString());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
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
