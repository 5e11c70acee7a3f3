/*
 * Holds a set of temporary storage credentials: bucket, endpoint, key id, secret, tokens and an
 * expiration number, filled and read through plain setters and getters with no validation or
 * defaults.
 */
package com.elvivan.module.common.bean;

public class StsAuthBean {

    private String bucket;
    private String endpoint;

    private String securityToken;
    private String accessKeyId;
    private String accessKeySecret;
    /**
     * Kept as a raw long; nothing here compares it with the clock, so any expiry check belongs to
     * the caller.
     */
    private long expiration;

    /**
     * sessionToken and secretAccessKey are separate fields from securityToken and accessKeySecret;
     * no method copies one into the other, so a reader gets only what that field's own setter
     * stored.
     */
    private String sessionToken;

    private String secretAccessKey;

    public String getAccessKeyId() {
        return accessKeyId;
    }

    public String getAccessKeySecret() {
        return accessKeySecret;
    }

    public String getBucket() {
        return bucket;
    }

    public String getEndpoint() {
        return endpoint;
    }

    public long getExpiration() {
        return expiration;
    }

    public String getSecretAccessKey() {
        return secretAccessKey;
    }

    public String getSecurityToken() {
        return securityToken;
    }

    public String getSessionToken() {
        return sessionToken;
    }

    public void setAccessKeyId(String accessKeyId) {
        this.accessKeyId = accessKeyId;
    }

    public void setAccessKeySecret(String accessKeySecret) {
        this.accessKeySecret = accessKeySecret;
    }

    public void setBucket(String bucket) {
        this.bucket = bucket;
    }

    public void setEndpoint(String endpoint) {
        this.endpoint = endpoint;
    }

    public void setExpiration(long expiration) {
        this.expiration = expiration;
    }

    public void setSecretAccessKey(String secretAccessKey) {
        this.secretAccessKey = secretAccessKey;
    }

    public void setSecurityToken(String securityToken) {
        this.securityToken = securityToken;
    }

    public void setSessionToken(String sessionToken) {
        this.sessionToken = sessionToken;
    }

    /**
     * Prints six fields, with accessKeySecret and securityToken written out as stored;
     * sessionToken and secretAccessKey are left out of the string.
     */
    @Override
    public String toString() {
        return "StsAuthBean{" +
                "bucket='" + bucket + '\'' +
                ", endpoint='" + endpoint + '\'' +
                ", securityToken='" + securityToken + '\'' +
                ", accessKeyId='" + accessKeyId + '\'' +
                ", accessKeySecret='" + accessKeySecret + '\'' +
                ", expiration=" + expiration +
                '}';
    }
}
