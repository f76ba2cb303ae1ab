/*
 * Contract through which the address presenter delivers the parsed address list.
 */
package io.dcloud.ldcyl.mvp.queryMyAddress;

import com.taltelor.mvp.base.BaseView;
import com.taltelor.mvp.utils.ExtendMap;

import java.util.List;

public interface QueryMyAddressView extends BaseView {
    void queryMyAddressSuccess(List<ExtendMap<String, Object>> addresses);
}
