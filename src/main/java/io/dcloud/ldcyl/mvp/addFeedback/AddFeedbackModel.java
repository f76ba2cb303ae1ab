/*
 * Submits user feedback to the server's addFeedback endpoint with the current user's JWT as the
 * Authorization header. The map and callback go to submitDataRequst unchanged.
 */
package io.dcloud.ldcyl.mvp.addFeedback;

import com.taltelor.mvp.base.BaseModel;
import com.taltelor.mvp.base.IDataRequestCallBack;

import io.dcloud.ldcyl.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

public class AddFeedbackModel extends BaseModel {
    /**
     * 提交信息反馈
     */
    public void addFeedback(HashMap<String, Object> map, IDataRequestCallBack iCallBack) {
        Map<String, String> headerMap = new HashMap<>();
        headerMap.put("Authorization", ConfigData.getCurrentUser().getJwtToken());
        submitDataRequst(1, "https://www.service.example/app_api/pubClass/addFeedback", map, headerMap, iCallBack, "raw");
    }
}
