package io.dcloud.ldcyl.mvp.queryPolicyReferenceById;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taltelor.mvp.base.BasePresenter;
import com.taltelor.mvp.base.IDataRequestCallBack;
import com.taltelor.mvp.utils.ExtendMap;
import com.taltelor.mvp.utils.ResponseParse;

public class QueryPolicyReferenceByIdPresenter extends BasePresenter<QueryPolicyReferenceByIdView> {

    QueryPolicyReferenceByIdModel model = new QueryPolicyReferenceByIdModel();

    public void queryPolicyReferenceById(String id) {
        try {
            getView().showLoading("");
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        model.queryPolicyReferenceById(id, new IDataRequestCallBack() {
            @Override
            public void OnSuccessReturn(Object obj) {
                try {
                    // The view's loading state is cleared here only after parsing succeeds; if the
                    // body is not valid JSON the catch below runs and hands the reply to
                    // OnErrorReturn.
                    JSONObject r_obj = JSON.parseObject(obj.toString());
                    getView().hideLoading();
                    // Only a status of "1" counts as success, compared as text, so a numeric 1 and
                    // a string "1" are treated alike.
                    if (r_obj.get("status") != null && r_obj.get("status").toString().equals("1")) {
                        ExtendMap<String, Object> result = ResponseParse.parseMapData(r_obj.getString("result"));
                        getView().queryPolicyReferenceByIdSuccess(result);
                    } else { //请求有问题时回调
                        // When the failure reply has no msg field, nothing is shown to the user.
                        if (r_obj.get("msg") != null)
                            getView().showError(r_obj.get("msg").toString());
                    }
                } catch (Exception e) {
                    // Every exception here, including a null view, is printed, and the reply is
                    // handed to OnErrorReturn.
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
