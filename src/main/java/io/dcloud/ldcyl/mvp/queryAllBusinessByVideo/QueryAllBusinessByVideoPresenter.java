package io.dcloud.ldcyl.mvp.queryAllBusinessByVideo;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taltelor.mvp.base.BasePresenter;
import com.taltelor.mvp.base.IDataRequestCallBack;
import com.taltelor.mvp.utils.ExtendMap;
import com.taltelor.mvp.utils.ResponseParse;

import java.util.List;

/**
 * Presenter for company videos. The isTop flag is not sent to the server; it only travels back to
 * the view with the result.
 */
public class QueryAllBusinessByVideoPresenter extends BasePresenter<QueryAllBusinessByVideoView> {

    QueryAllBusinessByVideoModel model = new QueryAllBusinessByVideoModel();

    /**
     * @param entName  公司名字
     * @param pageNo   当前页码
     * @param pageSize 每页显示记录条数
     * @Descpriction 获取企业视频信息
     */
    public void queryAllBusinessByVideo(String entName, String pageNo, String pageSize) {

        // Defaults isTop to false for callers that don't care about it.
        queryAllBusinessByVideoToDealWith(false, entName, pageNo, pageSize);


    }

    /**
     * @param entName  公司名字
     * @param pageNo   当前页码
     * @param pageSize 每页显示记录条数
     * @Descpriction 获取企业视频信息
     */
    public void queryAllBusinessByVideo(boolean isTop, String entName, String pageNo, String pageSize) {

        // Lets callers tag a request so the view can tell which request a result belongs to.
        queryAllBusinessByVideoToDealWith(isTop, entName, pageNo, pageSize);


    }

    /**
     * @param entName  公司名字
     * @param pageNo   当前页码
     * @param pageSize 每页显示记录条数
     * @Descpriction 获取企业视频信息
     */
    private void queryAllBusinessByVideoToDealWith(boolean isTop, String entName, String pageNo, String pageSize) {
        // All public overloads go through here, so loading and error handling behave the same
        // whatever isTop is.
        try {
            // A failure to show loading is swallowed so the request still goes out.
            getView().showLoading("");
        } catch (Exception e) {
            e.printStackTrace();
        }
        model.queryAllBusinessByVideo(entName, pageNo, pageSize, new IDataRequestCallBack() {
            @Override
            public void OnSuccessReturn(Object obj) {
                try {
                    // If parsing throws here, the catch below hands the reply to OnErrorReturn,
                    // which hides loading.
                    JSONObject r_obj = JSON.parseObject(obj.toString());
                    getView().hideLoading();
                    // Success means the status is exactly "1". A different status with no msg
                    // produces no callback at all.
                    if (r_obj.get("status") != null && r_obj.get("status").toString().equals("1")) { //数据请求成功

                        // Videos come back under result.companies, the same key the other list
                        // endpoints use.
                        List<ExtendMap<String, Object>> companies = ResponseParse.parseMapListData(ResponseParse.parseMapData(r_obj.getString("result")).getString("companies"));

                        ((QueryAllBusinessByVideoView) getView()).queryAllBusinessByVideoSuccess(isTop, companies);

                    } else if (r_obj.get("msg") != null) {
                        getView().showError(r_obj.get("msg").toString());
                    }

                } catch (Exception e) {
                    // Exceptions are printed, and the reply is handed to OnErrorReturn.
                    e.printStackTrace();
                    OnErrorReturn(obj);
                }
            }

            @Override
            public void OnErrorReturn(Object errorMsg) {
                try {
                    // Loading is hidden before the error is shown, so the error isn't left behind
                    // a loading overlay.
                    getView().hideLoading();
                    getView().showError(errorMsg.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

}
