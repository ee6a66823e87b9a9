package com.netease.nimlib.sdk.avchat;

/**
 * Stand-in for the audio-video media engine, which is not part of this project: it holds no media,
 * and only keeps whether RTC and video are still enabled, as the engine would after the calls.
 */
public final class AVChatManager {
    private static final AVChatManager INSTANCE = new AVChatManager();

    /**
     * Both start true; this class only ever sets them to false.
     */
    private boolean rtcEnabled = true;
    private boolean videoEnabled = true;

    public static AVChatManager getInstance() {
        return INSTANCE;
    }

    /**
     * Synchronized so a reader on another thread sees the change.
     */
    public synchronized void disableRtc() {
        rtcEnabled = false;
    }

    public synchronized void disableVideo() {
        videoEnabled = false;
    }

    public synchronized boolean isRtcEnabled() {
        return rtcEnabled;
    }

    public synchronized boolean isVideoEnabled() {
        return videoEnabled;
    }
}
