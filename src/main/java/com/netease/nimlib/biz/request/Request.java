package com.netease.nimlib.biz.request;

import com.netease.nimlib.invocation.Transaction;
import com.netease.nimlib.net.packet.pack.Pack;

/**
 * A request to the server. The transaction, when set, is the API call that waits for the reply.
 */
public abstract class Request {
    /**
     * Set it before sending: the reply's handler reads it on the reader thread, possibly before
     * send returns.
     */
    private Transaction transaction;

    public abstract Pack packRequest();

    public abstract byte getServiceId();

    public abstract byte getCommandId();

    public Transaction getTransaction() {
        return transaction;
    }

    public void setTransaction(Transaction transaction) {
        this.transaction = transaction;
    }
}
