package com.netease.nimlib.invocation;

/**
 * Base of the services that NIMClient.getService runs: each call runs on a new instance that holds
 * the call's transaction.
 */
public abstract class RemoteService {
    /**
     * Package-private; ServiceProxy sets it on the new instance before the service method runs.
     */
    Transaction transaction;

    /**
     * The transaction of the call in progress; the proxy returns it to the caller as the call's
     * InvocationFuture.
     */
    protected final Transaction getTransaction() {
        return transaction;
    }
}
