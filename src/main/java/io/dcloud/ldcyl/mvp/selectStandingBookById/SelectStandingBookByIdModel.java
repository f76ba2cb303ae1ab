/*
 * Builds a GET request that fetches one standing-book record by id and carries the current user's
 * JWT. The reply arrives later through the callback.
 */
package io.dcloud.ldcyl.mvp.selectStandingBookById;

import com.taltelor.mvp.base.BaseModel;
import com.taltelor.mvp.base.IDataRequestCallBack;

import io.dcloud.ldcyl.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

public class SelectStandingBookByIdModel extends BaseModel {

	/**
	 * 根据ID查询台账
	 * @param callfun 异步回调函数
	 */
	public void selectStandingBookById(String id, IDataRequestCallBack callfun){
		HashMap<String, Object> map = new HashMap<>();
		// The id is the only request parameter and goes under the key id.
		map.put("id",id);
		Map<String, String> headerMap = new HashMap<String, String>();
        headerMap.put("Authorization",  ConfigData.getCurrentUser().getJwtToken());
		String url = "https://www.service-host.example/app_api/standingBook/selectStandingBookById";
		// 0 = GET
		submitDataRequst(0, url, map,headerMap,callfun);
	}
}
