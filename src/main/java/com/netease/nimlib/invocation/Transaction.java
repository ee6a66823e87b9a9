package com.netease.nimlib.invocation;

import com.netease.nimlib.net.packet.PacketHeader;
import com.netease.nimlib.sdk.InvocationFuture;

/**
 * One API call in progress: the code and result are set, then committed once to the caller's
 * callback. A commit that comes before the callback is set is kept until it is.
 */
public final class Transaction implements InvocationFuture<Object> {
    private int resultCode = PacketHeader.RES_SUCCESS;
    private Object result;
    /**
     * Once true, a later setCallback delivers at once.
     */
    private boolean committed;
    private Callback<Object> callback;

    public final Transaction setResultCode(int resultCode) {
        this.resultCode = resultCode;
        return this;
    }

    public final Transaction setResult(Object result) {
        this.result = result;
        return this;
    }

    public final Transaction setSuccessResult(Object result) {
        return setResultCode(PacketHeader.RES_SUCCESS).setResult(result);
    }

    public final void commit() {
        Callback<Object> ready;
        // With one commit and one setCallback, the lock makes exactly one of them deliver,
        // whichever runs second.
        synchronized (this) {
            committed = true;
            ready = callback;
        }
        // Delivery runs outside the lock, so the callback never runs while holding it.
        deliver(ready);
    }

    @Override
    public final void setCallback(Callback<Object> callback) {
        synchronized (this) {
            this.callback = callback;
            if (!committed) {
                return;
            }
        }
        deliver(callback);
    }

    private void deliver(Callback<Object> callback) {
        if (callback == null) {
            return;
        }
        // Any code other than 200 goes to onFailed with that code.
        if (resultCode == PacketHeader.RES_SUCCESS) {
            callback.onSuccess(result);
        } else {
            callback.onFailed(resultCode);
        }
    }
}
