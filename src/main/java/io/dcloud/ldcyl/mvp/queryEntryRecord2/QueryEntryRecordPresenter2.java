/*
 * Loads one page of entry records through the second model and view pair. The steps match the
 * first record query: show loading, pass type, status, pageNo and pageSize as strings, then parse
 * a status "1" reply's "result" field into a list of maps. Replies with another status show their
 * msg if present. A body that fails to parse is sent to OnErrorReturn.
 */
package io.dcloud.ldcyl.mvp.queryEntryRecord2;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taltelor.mvp.base.BasePresenter;
import com.taltelor.mvp.base.IDataRequestCallBack;
import com.taltelor.mvp.utils.ExtendMap;
import com.taltelor.mvp.utils.ResponseParse;

import java.util.List;

public class QueryEntryRecordPresenter2 extends BasePresenter<QueryEntryRecordView2> {

    QueryEntryRecordModel2 model = new QueryEntryRecordModel2();

    public void queryEntryRecord(String type,String status,String pageNo,String pageSize) {
        try {
            // Wrapped so that a view failure is logged and does not stop the request.
            getView().showLoading("");
        } catch (Exception e) {
            e.printStackTrace();
        }
        model.queryEntryRecord( type, status, pageNo, pageSize,new IDataRequestCallBack() {
            @Override
            public void OnSuccessReturn(Object obj) {
                try {
                    // A malformed body throws here; it is logged and the reply is handed to
                    // OnErrorReturn.
                    JSONObject r_obj = JSON.parseObject(obj.toString());
                    getView().hideLoading();
                    // {"status":"1","result":[...]} yields the list. {"status":"0","msg":"x"}
                    // calls showError("x"), and a reply with neither leaves only the hidden
                    // loading state.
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
                    // Loading is hidden before the message is shown, so it clears even when the
                    // message cannot become text.
                    getView().hideLoading();
                    getView().showError(errorMsg.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
