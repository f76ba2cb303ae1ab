/*
 * Runs the notification query for an attached view. It shows a loading indicator, sends the user
 * id through the model, then turns the JSON reply into a list for the view or an error message.
 * The inherited getView() must return a live view both before the call and when the callback
 * fires.
 */
package io.dcloud.ldcyl.mvp.queryAllNotify;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taltelor.mvp.base.BasePresenter;
import com.taltelor.mvp.base.IDataRequestCallBack;
import com.taltelor.mvp.utils.ExtendMap;
import com.taltelor.mvp.utils.ResponseParse;

import java.util.List;

public class QueryAllNotifyPresenter extends BasePresenter<QueryAllNotifyView> {
	QueryAllNotifyModel model = new QueryAllNotifyModel();

    public void queryAllNotify(String userId) {
        try {

            // This call has its own try, so a view failure does not block the request.
            getView().showLoading("");
        } catch (Exception e) {
            e.printStackTrace();
        }
		model.queryAllNotify(
				userId,
			
            new IDataRequestCallBack() {
                @Override
                public void OnSuccessReturn(Object obj) {
                    try {
                        JSONObject r_obj = JSON.parseObject(obj.toString());
                        getView().hideLoading();
                        // Only status "1", compared as text, counts as success; other replies show
                        // msg only when it is present.
                        if (r_obj.get("status")!=null&&r_obj.get("status").toString().equals("1")) {
                            ExtendMap<String, Object> data = ResponseParse.parseMapData(r_obj.getString("result"));


                            // The list is read from the result's companies entry.
                            List<ExtendMap<String, Object>> list = ResponseParse.parseMapListData(data.getString("companies"));
							getView().queryAllNotifySuccess(list);

						}else{
							if(r_obj.get("msg")!=null){
								getView().showError(r_obj.get("msg").toString());
							}
						}

                    } catch (Exception e) {
                        e.printStackTrace();
                        // Any parse or view exception above ends here, and the raw reply is shown
                        // as the error through OnErrorReturn.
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
