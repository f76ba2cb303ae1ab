package com.taltelor.mvp.base;

/**
 * 所有 View 接口的父接口。
 */
public interface BaseView {

    void showLoading(String msg);

    void hideLoading();

    void showError(String errorMsg);
}
