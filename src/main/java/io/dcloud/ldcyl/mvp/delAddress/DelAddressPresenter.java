/*
 * Deletes one address by showing loading, having DelAddressModel send the id, and reading the
 * reply. When status reads "1", delAddressSuccess gets the reply's msg, which may be null. Any
 * other status shows msg with showError if msg exists. Otherwise only loading is hidden. Parse or
 * view exceptions go to OnErrorReturn, which hides loading and shows the error text.
 */
package io.dcloud.ldcyl.mvp.delAddress;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taltelor.mvp.base.BasePresenter;
import com.taltelor.mvp.base.IDataRequestCallBack;

public class DelAddressPresenter extends BasePresenter<DelAddressView> {

    DelAddressModel model = new DelAddressModel();

    public void delAddress(String id) {

        try {
            // Printing and ignoring a failure here lets the delete still go out.
            getView().showLoading("");
        } catch (Exception e) {
            e.printStackTrace();
        }
        model.delAddress(id,new IDataRequestCallBack() {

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

                        getView().delAddressSuccess(msg);
                    } else {
                        if (r_obj.get("msg") != null) {
                            getView().showError(r_obj.get("msg").toString());
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    // The raw reply becomes the error text, and hideLoading may run a second time
                    // there.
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
