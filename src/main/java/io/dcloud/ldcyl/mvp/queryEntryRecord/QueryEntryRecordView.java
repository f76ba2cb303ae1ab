/*
 * Receives the list of record maps parsed from a successful entry record query.
 */
package io.dcloud.ldcyl.mvp.queryEntryRecord;

import com.taltelor.mvp.base.BaseView;
import com.taltelor.mvp.utils.ExtendMap;

import java.util.List;

 public interface QueryEntryRecordView extends BaseView {
    void queryEntryRecordSuccess(List<ExtendMap<String, Object>> recordList);
 }
