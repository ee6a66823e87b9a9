package com.netease.nimlib.avsignalling.response;

import com.netease.nimlib.biz.response.ResponseId;

/**
 * 多端同步：本账号在其他端做出的邀请应答，形式同在线通知
 */
@ResponseId(sid = 15, cids = "12")
public class MultiClientNotifySyncResponse extends SignallingNotifyResponse {
}
