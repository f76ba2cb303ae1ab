/*
 * Fetches an organization's report info for one month on behalf of a ReportInfoByOrgView. It shows
 * loading and calls ReportInfoByOrgModel. On a reply whose status is "1" it unwraps the result
 * twice, first into a map and then its infoList string into a list of maps, and passes that list
 * to reportInfoByOrgSuccess. Other statuses show the reply's msg when present, and exceptions in
 * that handling go to OnErrorReturn, which hides loading and shows the error text.
 */
package io.dcloud.ldcyl.mvp.reportInfoByOrg;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taltelor.mvp.base.BasePresenter;
import com.taltelor.mvp.base.IDataRequestCallBack;
import com.taltelor.mvp.utils.ExtendMap;
import com.taltelor.mvp.utils.ResponseParse;

import java.util.List;

public class ReportInfoByOrgPresenter extends BasePresenter<ReportInfoByOrgView> {
    ReportInfoByOrgModel model =new ReportInfoByOrgModel();
    /**
     * 按机构和月份查询报送信息
     */
    public void  reportInfoByOrg(String orgId,String monthStr){
        try {
            getView().showLoading("");
        } catch (Exception e) {
            e.printStackTrace();
        }
        model.reportInfoByOrg(orgId,monthStr,new IDataRequestCallBack() {

            @Override
            public void OnSuccessReturn(Object obj) {
                try {
                    JSONObject r_obj = JSON.parseObject(obj.toString());
                    // Loading is hidden here only after the body parses; a parse failure is printed
                    // and the reply is handed to OnErrorReturn.
                    getView().hideLoading();
                    if (r_obj.get("status") != null && r_obj.get("status").toString().equals("1")) {
                        // The result holds an object whose infoList field carries the entries, so
                        // the path is reply → result map → infoList string → list of maps.
                        String infoListStr=ResponseParse.parseMapData(r_obj.getString("result")).getString("infoList");
                        // infoList is parsed again into a list of maps; an exception here is
                        // printed and the reply is handed to OnErrorReturn.
                        List<ExtendMap<String, Object>> companies =ResponseParse.parseMapListData(infoListStr);
                        getView().reportInfoByOrgSuccess(companies);
                    } else {
                        if (r_obj.get("msg") != null) {
                            getView().showError(r_obj.get("msg").toString());
                        }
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
