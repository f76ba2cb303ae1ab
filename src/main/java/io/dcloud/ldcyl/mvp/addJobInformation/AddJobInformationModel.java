/*
 * Posts a new job listing to the server's addJobInformation endpoint with the current user's JWT
 * as the Authorization header. The caller's map and callback are forwarded unchanged.
 */
package io.dcloud.ldcyl.mvp.addJobInformation;

import com.taltelor.mvp.base.BaseModel;
import com.taltelor.mvp.base.IDataRequestCallBack;

import io.dcloud.ldcyl.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

public class AddJobInformationModel extends BaseModel {

    /**
     *  新增招聘信息
     */
    public void addJobInformation(HashMap<String, Object> map, IDataRequestCallBack iCallBack) {
        Map<String, String> headerMap = new HashMap<>();
        headerMap.put("Authorization", ConfigData.getCurrentUser().getJwtToken());
        // Unlike the other add models, the last argument here is an empty string rather than
        // "raw".
        submitDataRequst(1, "https://www.service.example/app_api/formSubmission/addJobInformation", map, headerMap, iCallBack, "");
    }
}
