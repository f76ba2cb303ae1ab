/*
 * Receives the list of record maps parsed from a successful second entry record query.
 */
package io.dcloud.ldcyl.mvp.queryEntryRecord2;

import com.taltelor.mvp.base.BaseView;
import com.taltelor.mvp.utils.ExtendMap;

import java.util.List;

 public interface QueryEntryRecordView2 extends BaseView {
    void queryEntryRecordSuccess(List<ExtendMap<String, Object>> recordList);
 }
