/*
 * Submits recruitment-information form data with the current user's JWT as the Authorization
 * header, and returns the reply through the callback.
 */
package io.dcloud.ldcyl.mvp.addRecruitmentInformation;

import com.taltelor.mvp.base.BaseModel;
import com.taltelor.mvp.base.IDataRequestCallBack;

import io.dcloud.ldcyl.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

public class AddRecruitmentInformationModel extends BaseModel {
    public void addRecruitmentInformation(HashMap<String, Object> map, IDataRequestCallBack iCallBack) {
        Map<String, String> headerMap = new HashMap<String, String>();
        headerMap.put("Authorization", ConfigData.getCurrentUser().getJwtToken());
        // Unlike the monitor and repair models, the last argument here is an empty string rather
        // than "raw".
        this.submitDataRequst(1, "https://api.service.example/ldcyl_api/formSubmission/addRecruitmentInformation", map, headerMap, iCallBack, "");
    }
}
