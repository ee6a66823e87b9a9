package com.netease.nimlib.sdk.avsignalling.constant;

/**
 * The "type" of an event's JSON.
 */
public enum SignallingEventType {
    /**
     * retrieval never returns null: both -1 and any unmatched number give UN_KNOW, so callers need
     * no null check.
     */
    UN_KNOW(-1),
    CLOSE(1),
    JOIN(2),
    INVITE(3),
    CANCEL_INVITE(4),
    REJECT(5),
    ACCEPT(6),
    LEAVE(7),
    CONTROL(8);

    private final int value;

    SignallingEventType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * The type with this value; UN_KNOW for any other.
     */
    public static SignallingEventType retrieval(int value) {
        for (SignallingEventType type : values()) {
            if (type.value == value) {
                return type;
            }
        }
        return UN_KNOW;
    }
}
