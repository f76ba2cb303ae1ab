/*
 * Sends one lookup request for a record. The request body holds only the given id, the current
 * user's JWT token goes in the Authorization header, and a fixed endpoint is used. The caller's
 * callback goes to the inherited submitDataRequst.
 */
package io.dcloud.ldcyl.mvp.queryRecruitmentInformationById;

import com.taltelor.mvp.base.BaseModel;
import com.taltelor.mvp.base.IDataRequestCallBack;

import io.dcloud.ldcyl.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

public class QueryRecruitmentInformationByIdModel extends BaseModel {
    public void queryRecruitmentInformationById(String id , IDataRequestCallBack iCallBack){

        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id );
        Map<String, String> headerMap = new HashMap<>();
        headerMap.put("Authorization", ConfigData.getCurrentUser().getJwtToken());
        submitDataRequst(0,"https://portal.example/app_api/intelligentManufacturing/recruitmentInformation/queryRecruitmentInformationById",map,headerMap,iCallBack);
    }
}
