package com.netease.nimlib.biz.policy;

/**
 * RequestDispatcher.send keeps no callback for a request sent with a policy.
 */
public enum SendPolicy {
    /**
     * The server sends no reply, so none is waited for.
     */
    ACK
}
