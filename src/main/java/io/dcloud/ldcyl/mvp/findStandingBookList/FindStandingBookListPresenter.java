/*
 * Loads a standing-book list for an industry and reports it to the view. The callback parses the
 * reply as JSON and hides loading. On status 1 it reads the list from result.standingList; other
 * statuses show msg if there is one, and exceptions route the raw reply to OnErrorReturn.
 */
package io.dcloud.ldcyl.mvp.findStandingBookList;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taltelor.mvp.base.BasePresenter;
import com.taltelor.mvp.base.IDataRequestCallBack;
import com.taltelor.mvp.utils.ExtendMap;
import com.taltelor.mvp.utils.ResponseParse;

import java.util.List;

public class FindStandingBookListPresenter extends BasePresenter<FindStandingBookListView> {

    FindStandingBookListModel model = new FindStandingBookListModel();

    public void findStandingBookList(String industryId){
        try {
            // A failing view call here is printed, and the request still goes out.
            getView().showLoading("");
        } catch (Exception e) {
            e.printStackTrace();
        }
        model.findStandingBookList(industryId,new IDataRequestCallBack() {
            @Override
            public void OnSuccessReturn(Object obj) {
                try {
                    JSONObject r_obj = JSON.parseObject(obj.toString());
                    getView().hideLoading();
                    if(r_obj.get("status")!=null&&r_obj.get("status").toString().equals("1")){
                        ExtendMap<String, Object> map1 = ResponseParse
                                .parseMapData(r_obj.getString("result"));
                        // Unlike the other list presenters, the key here is standingList, so a
                        // reply shaped {"status":1,"result":{"standingList":[{...}]}} yields a
                        // one-item list; the variable still carries the name companies.
                        List<ExtendMap<String, Object>> companies = ResponseParse.parseMapListData(map1.getString("standingList"));
                        getView().findStandingBookListSuccess(companies);
                    } else {
                        if(r_obj.get("msg")!=null){
                            getView().showError(r_obj.get("msg").toString());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Calling OnErrorReturn also hides loading, which covers the case where
                    // parsing failed before hideLoading ran.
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
