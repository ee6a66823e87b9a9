/*
 * Builds the login body as three strings in a fixed order: account, token, then app key.
 */
package com.netease.nimlib.biz.request;

import com.netease.nimlib.net.packet.pack.Pack;

/**
 * Logs an account in: service 2, command 2, with the account, its token and the app key.
 */
public final class LoginRequest extends Request {
    private final String account;
    private final String token;
    private final String appKey;

    public LoginRequest(String account, String token, String appKey) {
        this.account = account;
        this.token = token;
        this.appKey = appKey;
    }

    @Override
    public final Pack packRequest() {
        // Unlike the signalling requests there is no property map, only the strings in sequence,
        // so their order is the body's layout.
        Pack pack = new Pack();
        pack.putString(account);
        pack.putString(token);
        pack.putString(appKey);
        return pack;
    }

    @Override
    public final byte getServiceId() {
        return 2;
    }

    @Override
    public final byte getCommandId() {
        return 2;
    }
}
