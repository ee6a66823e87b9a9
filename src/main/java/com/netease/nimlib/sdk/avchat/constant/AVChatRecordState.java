package com.netease.nimlib.sdk.avchat.constant;

/**
 * How a call ended, the "state" of a call record.
 */
public enum AVChatRecordState {
    Success(0),
    Missed(1);

    private final int value;

    AVChatRecordState(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * The state with this value, or null for an unknown one.
     */
    public static AVChatRecordState statusOfValue(int value) {
        // An unknown value returns null, so callers must check before using the result.
        for (AVChatRecordState state : values()) {
            if (state.value == value) {
                return state;
            }
        }
        return null;
    }
}
