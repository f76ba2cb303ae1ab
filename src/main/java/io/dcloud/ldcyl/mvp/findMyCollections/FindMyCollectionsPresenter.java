/*
 * Loads the collection list: it shows loading, calls the model's findMyCollections with only a
 * callback, and on a status 1 reply passes result.companies as a list to findMyCollectionsSuccess.
 * Any other status shows msg when present, and an exception while handling the reply sends the raw
 * reply text to OnErrorReturn.
 */
package io.dcloud.ldcyl.mvp.findMyCollections;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taltelor.mvp.base.BasePresenter;
import com.taltelor.mvp.base.IDataRequestCallBack;
import com.taltelor.mvp.utils.ExtendMap;
import com.taltelor.mvp.utils.ResponseParse;

import java.util.List;

public class FindMyCollectionsPresenter extends BasePresenter<FindMyCollectionsView> {

    FindMyCollectionsModel model = new FindMyCollectionsModel();

    public void findMyCollections(){
        try {
            getView().showLoading("");
        } catch (Exception e) {
            e.printStackTrace();
        }
        model.findMyCollections(new IDataRequestCallBack() {
            @Override
            public void OnSuccessReturn(Object obj) {
                try {
                    JSONObject r_obj = JSON.parseObject(obj.toString());
                    // Loading is hidden before the status check, so it ends on both branches; if
                    // parsing fails first, OnErrorReturn hides it instead.
                    getView().hideLoading();
                    if(r_obj.get("status")!=null&&r_obj.get("status").toString().equals("1")){
                        ExtendMap<String, Object> map1 = ResponseParse
                                .parseMapData(r_obj.getString("result"));
                        // The key is "companies" here too; a missing key ends in the catch, which
                        // hands the reply to OnErrorReturn.
                        List<ExtendMap<String, Object>> companies = ResponseParse.parseMapListData(map1.getString("companies"));
                        getView().findMyCollectionsSuccess(companies);
                    } else {
                        if(r_obj.get("msg")!=null){
                            getView().showError(r_obj.get("msg").toString());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // The whole reply, not a message field, becomes the error text shown to the
                    // view.
                    OnErrorReturn(obj);
                }
            }

            @Override
            public void OnErrorReturn(Object errorMsg) {
                // Each view call sits inside the try, so an Exception here is printed rather than
                // thrown back into the success handler's catch.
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
