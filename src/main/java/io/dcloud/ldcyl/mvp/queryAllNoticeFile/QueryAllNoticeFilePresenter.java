/*
 * Runs the notice-file query for an attached view. It shows a loading indicator, sends the request
 * through the model, then parses the JSON reply into a list for the view or an error message. View
 * calls go through the inherited getView(), so the view must stay attached until the callback
 * runs.
 */
package io.dcloud.ldcyl.mvp.queryAllNoticeFile;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taltelor.mvp.base.BasePresenter;
import com.taltelor.mvp.base.IDataRequestCallBack;
import com.taltelor.mvp.utils.ExtendMap;
import com.taltelor.mvp.utils.ResponseParse;

import java.util.List;

public class QueryAllNoticeFilePresenter extends BasePresenter<QueryAllNoticeFileView> {
	QueryAllNoticeFileModel model = new QueryAllNoticeFileModel();

    public void queryAllNoticeFile(String title, String pageNo, String pageSize) {
        try {

            // This call has its own try, so a view failure here still lets the request go out.
            getView().showLoading("");
        } catch (Exception e) {
            e.printStackTrace();
        }
		model.queryAllNoticeFile(
				title,
				pageNo,
				pageSize,
			
            new IDataRequestCallBack() {
                @Override
                public void OnSuccessReturn(Object obj) {
                    try {
                        JSONObject r_obj = JSON.parseObject(obj.toString());
                        getView().hideLoading();
                        // Success requires status equal to the text "1". For any other status, msg
                        // is shown if present; otherwise the loading indicator just disappears
                        // with no message.
                        if (r_obj.get("status")!=null&&r_obj.get("status").toString().equals("1")) {
                            ExtendMap<String, Object> data = ResponseParse.parseMapData(r_obj.getString("result"));


                            // Items are read from the result's companies entry and passed to the
                            // view unchanged.
                            List<ExtendMap<String, Object>> list = ResponseParse.parseMapListData(data.getString("companies"));
							getView().queryAllNoticeFileSuccess(list);

						}else{
							if(r_obj.get("msg")!=null){
								getView().showError(r_obj.get("msg").toString());
							}
						}

                    } catch (Exception e) {
                        e.printStackTrace();
                        // This catch also covers exceptions from the view's success handler, which
                        // then shows the full raw reply as the error.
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
            }
        );

    }
}
