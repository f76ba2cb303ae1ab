/*
 * Sends one paged recruitment query through BaseModel.submitDataRequst, with station, pageNo and
 * pageSize as string parameters and the current user's JWT token as the Authorization header. The
 * reply goes to the IDataRequestCallBack passed in, which QueryAllRecruitmentInformationPresenter
 * supplies.
 */
package io.dcloud.ldcyl.mvp.queryAllRecruitmentInformation;

import com.taltelor.mvp.base.BaseModel;
import com.taltelor.mvp.base.IDataRequestCallBack;

import io.dcloud.ldcyl.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

public class QueryAllRecruitmentInformationModel  extends BaseModel {

    public void queryAllRecruitmentInformation(String station,String pageNo,String pageSize,IDataRequestCallBack iCallBack){
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("station",station);
        map.put("pageNo",pageNo);
        map.put("pageSize",pageSize);
        Map<String, String> headerMap = new HashMap<String, String>();
        // The token is read from ConfigData on every call, so a request made after the current
        // user changes carries the new user's token.
        headerMap.put("Authorization", ConfigData.getCurrentUser().getJwtToken());
        submitDataRequst(0, "https://www.portal.example/ldcyl_api/intelligentManufacturing/recruitmentInformation/queryAllRecruitmentInformation", map, headerMap, iCallBack);
    }






}
