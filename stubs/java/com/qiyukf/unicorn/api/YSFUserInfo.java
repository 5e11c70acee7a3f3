package com.qiyukf.unicorn.api;

/**
 * Stand-in for the Qiyu SDK's user (not the SDK's code): an id and its custom fields as JSON.
 */
public class YSFUserInfo {
    public String userId;
    public String data;
}
