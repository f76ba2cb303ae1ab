package io.dcloud.ldcyl.mvp.addEntryRecord;

import com.taltelor.mvp.base.BaseView;

/**
 * Receives either the server message or noPayment's amount and serial number.
 */
public interface AddEntryRecordView extends BaseView {
    void addEntryRecordSuccess(String msg);
    void noPayment(String totalAmount, String serialNo);
}
