package com.welvavan.base.entity;

/** The EventBus message the screens post to each other: what happened, and what goes with it. */
public class MessageEvent {
    private final String code;
    private final Object msg;

    public MessageEvent(String code, Object msg) {
        this.code = code;
        this.msg = msg;
    }

    public String getCode() {
        return code;
    }

    public Object getMsg() {
        return msg;
    }
}
