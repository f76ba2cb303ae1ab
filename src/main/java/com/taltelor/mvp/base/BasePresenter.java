package com.taltelor.mvp.base;

/**
 * Presenter 基类，持有绑定的 View。
 */
public class BasePresenter<V extends BaseView> {

    private V view;

    public void attachView(V view) {
        this.view = view;
    }

    public V getView() {
        return view;
    }
}
