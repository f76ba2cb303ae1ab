/*
 * Loads a page of team records filtered by type and name. Loading is shown, the model sends the
 * request, and the callback parses the JSON reply into either a list of maps for the view or the
 * server's msg for showError. Any exception while handling a success reply falls back to the error
 * path, with the raw reply as the message.
 */
package io.dcloud.ldcyl.mvp.queryAllTeamInfos;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taltelor.mvp.base.BasePresenter;
import com.taltelor.mvp.base.IDataRequestCallBack;
import com.taltelor.mvp.utils.ExtendMap;
import com.taltelor.mvp.utils.ResponseParse;

import java.util.List;

public class QueryAllTeamInfosPresenter extends BasePresenter<QueryAllTeamInfosView> {

    /**
     * Created with the presenter and shared by every call.
     */
    QueryAllTeamInfosModel model = new QueryAllTeamInfosModel();

    public void queryAllTeamInfos(String type, String name,
                                  String pageNo, String pageSize) {

        try {
            // A failure here is only logged, so the request is sent even if loading cannot be
            // shown.
            getView().showLoading("");
        } catch (Exception e) {
            e.printStackTrace();
        }
        model.queryAllTeamInfos(type, name, pageNo, pageSize,
                new IDataRequestCallBack() {
                    @Override
                    public void OnSuccessReturn(Object obj) {
                        try {
                            JSONObject r_obj = JSON.parseObject(obj.toString());

                            // Loading is hidden before branching, so it ends on success, on a
                            // server error, and when the reply has neither a status of 1 nor a
                            // msg.
                            getView().hideLoading();
                            if (r_obj.get("status") != null
                                    && r_obj.get("status").toString()
                                    .equals("1")) {

                                // The teams are read from the nested "result", then "companies"
                                // path. A missing level throws, and the catch below logs it and
                                // hands the reply to OnErrorReturn.
                                List<ExtendMap<String, Object>> companies = ResponseParse
                                        .parseMapListData(ResponseParse.parseMapData(r_obj.getString("result")).getString("companies"));
                                getView().queryAllTeamInfosSuccess(companies);
                            }else if (r_obj.get("msg") != null) {

                                getView().showError(r_obj.get("msg").toString());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            OnErrorReturn(obj);
                        }

                    }

                    @Override
                    public void OnErrorReturn(Object errorMsg) {
                        // Exceptions here, such as those from a null errorMsg, are logged and not
                        // rethrown.
                        try {
                            getView().hideLoading();
                            getView().showError(
                                    errorMsg.toString());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

}
