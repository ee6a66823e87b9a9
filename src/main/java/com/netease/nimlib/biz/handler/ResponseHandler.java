package com.netease.nimlib.biz.handler;

import com.netease.nimlib.biz.request.Request;
import com.netease.nimlib.biz.response.Response;
import com.netease.nimlib.invocation.Transaction;

/**
 * Takes the responses of the service and command ids it is registered for in HandlerTable.
 */
public abstract class ResponseHandler {
    public abstract void handle(Response response);

    /**
     * The request the response answers, or null for a push.
     */
    protected final Request getRequest(Response response) {
        return response.getRequest();
    }

    /**
     * Commits the transaction of the answered request, if it has one, with the response's code.
     */
    protected final void notifyResult(Response response, Object result) {
        Request request = getRequest(response);
        // A push has no request, and a request sent without a transaction has none; in either case
        // nothing is committed.
        Transaction transaction = request == null ? null : request.getTransaction();
        if (transaction != null) {
            // The code is committed even when it is a failure. The result is whatever the handler
            // passed, which is null from the default handler.
            transaction.setResultCode(response.getResCode()).setResult(result).commit();
        }
    }
}
