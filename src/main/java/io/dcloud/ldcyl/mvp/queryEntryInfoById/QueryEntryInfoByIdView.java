/*
 * The screen side of the entry info lookup, which receives the parsed result map.
 */
package io.dcloud.ldcyl.mvp.queryEntryInfoById;

import com.taltelor.mvp.base.BaseView;
import com.taltelor.mvp.utils.ExtendMap;

 public interface QueryEntryInfoByIdView extends BaseView {
    void queryEntryInfoByIdSuccess(ExtendMap<String, Object> result);
 }
