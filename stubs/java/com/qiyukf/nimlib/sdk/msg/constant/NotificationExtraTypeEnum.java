package com.qiyukf.nimlib.sdk.msg.constant;

/**
 * Stand-in for the Qiyu SDK's notification payload type (not the SDK's code).
 */
public enum NotificationExtraTypeEnum {
    MESSAGE
}
