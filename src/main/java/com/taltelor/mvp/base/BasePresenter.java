package com.taltelor.mvp.base;

/**
 * Base class for presenters; holds the attached View.
 */
public class BasePresenter<V extends BaseView> {

    private V view;

    public void attachView(V view) {
        this.view = view;
    }

    /**
     * Null until attachView has run. Nothing here ever clears it.
     */
    public V getView() {
        return view;
    }
}
