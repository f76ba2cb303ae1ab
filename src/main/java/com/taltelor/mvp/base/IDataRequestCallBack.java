package com.taltelor.mvp.base;

/**
 * Network request callback; both methods are called on the main thread.
 */
public interface IDataRequestCallBack {

    /**
     * @param obj the response body string (HTTP 2xx)
     */
    void OnSuccessReturn(Object obj);

    /**
     * @param errorMsg the error message string (network exception or non-2xx)
     */
    void OnErrorReturn(Object errorMsg);
}
