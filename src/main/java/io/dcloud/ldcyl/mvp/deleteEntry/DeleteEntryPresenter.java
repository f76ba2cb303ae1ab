/*
 * Deletes an entry by showing loading, having DeleteEntryModel send the recordId, and reading the
 * reply. A status of "1" calls deleteEntrySuccess with the reply's msg. Any other status calls
 * showError with msg, but only if msg is present. Exceptions from parsing or the view go to
 * OnErrorReturn, which hides loading and shows the error text.
 */
package io.dcloud.ldcyl.mvp.deleteEntry;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taltelor.mvp.base.BasePresenter;
import com.taltelor.mvp.base.IDataRequestCallBack;

public class DeleteEntryPresenter extends BasePresenter<DeleteEntryView> {

    DeleteEntryModel model = new DeleteEntryModel();

    public void deleteEntry(String recordId) {

        try {
            // A failing view call is printed and skipped, so the delete still goes out.
            getView().showLoading("");
        } catch (Exception e) {
            e.printStackTrace();
        }
        model.deleteEntry(recordId,new IDataRequestCallBack() {

            @Override
            public void OnSuccessReturn(Object obj) {
                try {
                    // Exceptions in parsing or in view calls are caught and printed, and the reply
                    // is handed to OnErrorReturn.
                    JSONObject r_obj = JSON.parseObject(obj.toString());
                    getView().hideLoading();
                    //status为1时成功
                    if (r_obj.get("status") != null && r_obj.get("status").toString().equals("1")) {


                        String msg=r_obj.getString("msg");
                        getView().deleteEntrySuccess(msg);
                    } else {
                        if (r_obj.get("msg") != null) {
                            getView().showError(r_obj.get("msg").toString());
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    // The raw reply is shown as the error, and a null reply throws again inside
                    // OnErrorReturn, where it is printed.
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
