/*
 * Runs the photo-slide query for an attached view. It shows a loading indicator, sends the request
 * through the model, then parses the JSON reply into a list for the view or an error message. The
 * inherited getView() must return a live view both before the call and when the callback runs.
 */
package io.dcloud.ldcyl.mvp.queryAllPhotoSlide;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taltelor.mvp.base.BasePresenter;
import com.taltelor.mvp.base.IDataRequestCallBack;
import com.taltelor.mvp.utils.ExtendMap;
import com.taltelor.mvp.utils.ResponseParse;

import java.util.List;

public class QueryAllPhotoSlidePresenter extends BasePresenter<QueryAllPhotoSlideView> {
	QueryAllPhotoSlideModel model = new QueryAllPhotoSlideModel();

    public void queryAllPhotoSlide(String title, String pageNo, String pageSize) {
        try {

            // This call has its own try, so a failing view still lets the request proceed.
            getView().showLoading("");
        } catch (Exception e) {
            e.printStackTrace();
        }
		model.queryAllPhotoSlide(
				title,
				pageNo,
				pageSize,
			
            new IDataRequestCallBack() {
                @Override
                public void OnSuccessReturn(Object obj) {
                    try {
                        JSONObject r_obj = JSON.parseObject(obj.toString());
                        getView().hideLoading();
                        // Success means status equals "1" as text. Otherwise msg is shown if
                        // present, and without it no message appears.
                        if (r_obj.get("status")!=null&&r_obj.get("status").toString().equals("1")) {
                            ExtendMap<String, Object> data = ResponseParse.parseMapData(r_obj.getString("result"));


                            // Unlike the other queries in this package set, the list is read from
                            // the result's demands entry.
                            List<ExtendMap<String, Object>> list = ResponseParse.parseMapListData(data.getString("demands"));
							getView().queryAllPhotoSlideSuccess(list);

						}else{
							if(r_obj.get("msg")!=null){
								getView().showError(r_obj.get("msg").toString());
							}
						}

                    } catch (Exception e) {
                        e.printStackTrace();
                        // Parse errors and exceptions from the view's success handler both end
                        // here, showing the raw reply through OnErrorReturn.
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
