/*
 * Callback that receives the parsed result map of a successful payment-info reply.
 */
package io.dcloud.ldcyl.mvp.getEntryPayInfo;

import com.taltelor.mvp.base.BaseView;
import com.taltelor.mvp.utils.ExtendMap;

public interface GetEntryPayInfoView extends BaseView {

    void getEntryPayInfoSuccess(ExtendMap<String, Object> result);
}
