package com.qiyukf.unicorn.api.event;

/**
 * Stand-in for the Qiyu SDK's event handler factory (not the SDK's code).
 */
public interface EventProcessFactory {
    UnicornEventBase<?> eventOf(int code);
}
