/*
 * Runs the model-enterprise query for an attached view. It shows a loading indicator, has the
 * model send the request, then parses the JSON reply and either hands the company list to the view
 * or shows an error. The view comes from the inherited getView() and must still be attached when
 * the callback fires.
 */
package io.dcloud.ldcyl.mvp.queryAllModelEnterprise_101;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taltelor.mvp.base.BasePresenter;
import com.taltelor.mvp.base.IDataRequestCallBack;
import com.taltelor.mvp.utils.ExtendMap;
import com.taltelor.mvp.utils.ResponseParse;

import java.util.List;

public class QueryAllModelEnterprise_101Presenter extends BasePresenter<QueryAllModelEnterprise_101View> {
	/**
	 * One model instance is created per presenter and reused by every query.
	 */
	QueryAllModelEnterprise_101Model model = new QueryAllModelEnterprise_101Model();

    public void queryAllModelEnterprise_101(String projectName, String pageNo, String pageSize) {
        try {

            // This call has its own try, so a failing or missing view does not stop the request
            // from being sent.
            getView().showLoading("");
        } catch (Exception e) {
            e.printStackTrace();
        }
		model.queryAllModelEnterprise_101(
				projectName,
				pageNo,
				pageSize,
			
            new IDataRequestCallBack() {
                @Override
                public void OnSuccessReturn(Object obj) {
                    try {
                        // hideLoading is reached only once the body parses as JSON; if parsing
                        // fails, the catch hands the reply to OnErrorReturn, which hides the
                        // indicator there.
                        JSONObject r_obj = JSON.parseObject(obj.toString());
                        getView().hideLoading();
                        // Only a status of 1, compared as text, counts as success. For example,
                        // status 0 with msg "denied" shows "denied", while a failure reply without
                        // msg shows nothing.
                        if (r_obj.get("status")!=null&&r_obj.get("status").toString().equals("1")) {
                            ExtendMap<String, Object> data = ResponseParse.parseMapData(r_obj.getString("result"));


                            // If parsing or the view's success handler throws, the catch sends the
                            // raw reply text to OnErrorReturn as the error message.
                            List<ExtendMap<String, Object>> list = ResponseParse.parseMapListData(data.getString("companies"));
							getView().queryAllModelEnterprise_101Success(list);

						}else{
							if(r_obj.get("msg")!=null){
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
            }
        );

    }
}
