/*
 * Loads one page of entry records for the attached view. Type, status, page number and page size
 * are passed to the model unchanged, as strings. On a reply whose status reads "1", the "result"
 * field is parsed as a list of maps and handed to queryEntryRecordSuccess. Other replies show
 * their msg through showError, and unparseable replies go through OnErrorReturn, which hides
 * loading and shows the reply text.
 */
package io.dcloud.ldcyl.mvp.queryEntryRecord;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taltelor.mvp.base.BasePresenter;
import com.taltelor.mvp.base.IDataRequestCallBack;
import com.taltelor.mvp.utils.ExtendMap;
import com.taltelor.mvp.utils.ResponseParse;

import java.util.List;

public class QueryEntryRecordPresenter extends BasePresenter<QueryEntryRecordView> {

    QueryEntryRecordModel model = new QueryEntryRecordModel();

    public void queryEntryRecord(String type,String status,String pageNo,String pageSize) {
        try {
            // An exception from the view is only logged, so the query is still sent.
            getView().showLoading("");
        } catch (Exception e) {
            e.printStackTrace();
        }
        model.queryEntryRecord( type, status, pageNo, pageSize,new IDataRequestCallBack() {
            @Override
            public void OnSuccessReturn(Object obj) {
                try {
                    // A body that is not valid JSON is logged, and the reply is handed to
                    // OnErrorReturn.
                    JSONObject r_obj = JSON.parseObject(obj.toString());
                    getView().hideLoading();
                    // The method's status argument is a filter sent to the model. This check reads
                    // the reply's own status field instead.
                    if (r_obj.get("status") != null && r_obj.get("status").toString().equals("1")) {
                        List<ExtendMap<String, Object>> result = ResponseParse.parseMapListData(r_obj.getString("result"));
                        getView().queryEntryRecordSuccess(result);
                    } else {
                        if (r_obj.get("msg") != null) getView().showError(r_obj.get("msg").toString());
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
