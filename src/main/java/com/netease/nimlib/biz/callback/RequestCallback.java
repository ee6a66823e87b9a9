package com.netease.nimlib.biz.callback;

import com.netease.nimlib.biz.request.Request;
import com.netease.nimlib.biz.response.Response;

/**
 * A request sent with a continuation: the dispatcher hands the reply to onResponse after the reply's
 * handler has run. The plain form continues with nothing.
 */
public class RequestCallback {
    private final Request request;

    public RequestCallback(Request request) {
        this.request = request;
    }

    public final Request getRequest() {
        return request;
    }

    public void onResponse(Response response) {
    }
}
