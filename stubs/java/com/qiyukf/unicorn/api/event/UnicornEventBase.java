package com.qiyukf.unicorn.api.event;

/**
 * Stand-in for the Qiyu SDK's event handler type (not the SDK's code). The stand-in raises no
 * chat events.
 */
public interface UnicornEventBase<T> {
}
