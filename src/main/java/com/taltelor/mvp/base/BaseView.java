package com.taltelor.mvp.base;

/**
 * Parent interface of all View interfaces.
 */
public interface BaseView {

    /**
     * The activities shown here implement all three; some leave them empty.
     */
    void showLoading(String msg);

    void hideLoading();

    void showError(String errorMsg);
}
