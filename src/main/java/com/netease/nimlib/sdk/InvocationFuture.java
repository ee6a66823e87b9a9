package com.netease.nimlib.sdk;

/**
 * The result of an API call that waits for the server. The callback gets it once, whether it is
 * set before or after the result came.
 */
public interface InvocationFuture<T> {
    /**
     * Each result reaches exactly one of onSuccess or onFailed.
     */
    void setCallback(Callback<T> callback);

    interface Callback<T> {
        /**
         * The server answered 200.
         */
        void onSuccess(T result);

        /**
         * The server answered with another code.
         */
        void onFailed(int code);
    }
}
