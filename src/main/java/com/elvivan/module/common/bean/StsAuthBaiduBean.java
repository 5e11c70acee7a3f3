package com.elvivan.module.common.bean;

/**
 * The temporary BOS credentials that /index/upload/baidubos returns; expiration is a
 * "yyyy-MM-dd HH:mm:ss" time.
 */
public class StsAuthBaiduBean {

    private String bucket;
    private String accessKeyId;
    private String secretAccessKey;
    private String sessionToken;
    private String expiration;

    public String getBucket() {
        return bucket;
    }

    public String getAccessKeyId() {
        return accessKeyId;
    }

    public String getSecretAccessKey() {
        return secretAccessKey;
    }

    public String getSessionToken() {
        return sessionToken;
    }

    public String getExpiration() {
        return expiration;
    }
}
