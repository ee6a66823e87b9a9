package com.netease.nimlib.sdk.avsignalling.constant;

/**
 * Statuses are matched by number in retrieve, so two constants must never share one.
 */
public enum ChannelStatus {
    /**
     * The channel is live.
     */
    NORMAL(0),
    /**
     * The channel is closed.
     */
    INVALID(1);

    private final int value;

    ChannelStatus(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * The status with this value, or null for an unknown one.
     */
    public static ChannelStatus retrieve(int value) {
        for (ChannelStatus status : values()) {
            if (status.value == value) {
                return status;
            }
        }
        return null;
    }
}
