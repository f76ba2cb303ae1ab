/*
 * Loads one news item for a QueryWorkNewsByIdView: it shows loading, passes the id to
 * QueryWorkNewsByIdModel, and on reply either forwards the parsed result map to
 * queryAllWorkNewsSuccess or shows an error. A status of "1" marks success; any other status shows
 * the reply's msg if there is one. A parse or view exception in the success path is printed, and
 * the raw reply goes to OnErrorReturn, which hides loading and shows the reply text.
 */
package io.dcloud.ldcyl.mvp.queryWorkNewsById;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taltelor.mvp.base.BasePresenter;
import com.taltelor.mvp.base.IDataRequestCallBack;
import com.taltelor.mvp.utils.ExtendMap;
import com.taltelor.mvp.utils.ResponseParse;

public class QueryWorkNewsByIdPresenter extends BasePresenter<QueryWorkNewsByIdView> {
    QueryWorkNewsByIdModel model =new QueryWorkNewsByIdModel();
    /**
     * 根据资讯id获取资讯详情
     * @param id
     */
    public void queryWorkNewsById(String id){
        try {
            getView().showLoading("");
        } catch (Exception e) {
            e.printStackTrace();
        }
        model.queryWorkNewsById(id,new IDataRequestCallBack() {

            @Override
            public void OnSuccessReturn(Object obj) {
                try {
                    JSONObject r_obj = JSON.parseObject(obj.toString());
                    // Loading is hidden here only after the body parses; a parse failure is printed
                    // and the reply is handed to OnErrorReturn.
                    getView().hideLoading();
                    if (r_obj.get("status") != null && r_obj.get("status").toString().equals("1")) {
                        ExtendMap<String, Object> result= ResponseParse.parseMapData(r_obj.getString("result"));
                        getView().queryAllWorkNewsSuccess(result);
                    } else {
                        if (r_obj.get("msg") != null) {
                            getView().showError(r_obj.get("msg").toString());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Because obj is passed as it is, the error shown is the whole raw reply text
                    // produced by toString.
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
