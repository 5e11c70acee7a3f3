package com.qiyukf.unicorn.api.event;

/**
 * Stand-in for the Qiyu SDK's event hooks (not the SDK's code).
 */
public class SDKEvents {
    public EventProcessFactory eventProcessFactory;
}
