/*
 * Fetches organisations matching a name and hands them to the OrgListView as a list of maps. It
 * shows loading, calls OrgListModel, and on a status "1" reply parses the result field as a JSON
 * array. A reply that fails but carries msg is shown through showError. Parse exceptions and
 * transport errors both end in OnErrorReturn, which hides loading and shows the error text.
 */
package io.dcloud.ldcyl.mvp.orgList;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taltelor.mvp.base.BasePresenter;
import com.taltelor.mvp.base.IDataRequestCallBack;
import com.taltelor.mvp.utils.ExtendMap;
import com.taltelor.mvp.utils.ResponseParse;

import java.util.List;

public class OrgListPresenter extends BasePresenter<OrgListView> {

    /**
     * One model per presenter instance.
     */
    OrgListModel model = new OrgListModel();


    public void orgList(String orgName) {
        try {
            getView().showLoading("");
        } catch (Exception e) {
            e.printStackTrace();
        }
        model.orgList(orgName, new IDataRequestCallBack() {
            @Override
            public void OnSuccessReturn(Object obj) {
                try {
                    JSONObject r_obj = JSON.parseObject(obj.toString());
                    getView().hideLoading();
                    // Comparing through toString makes both a numeric 1 and the string "1" match.
                    if (r_obj.get("status") != null && r_obj.get("status").toString().equals("1")) {//查询成功
                        List<ExtendMap<String, Object>> companies = ResponseParse.parseMapListData(r_obj.getString("result"));
                        getView().orgListSuccess(companies);
                    } else if (r_obj.get("msg") != null) {//提示信息
                        getView().showError(r_obj.get("msg").toString());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // The raw reply is passed on, so the error shown is the full reply text.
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
