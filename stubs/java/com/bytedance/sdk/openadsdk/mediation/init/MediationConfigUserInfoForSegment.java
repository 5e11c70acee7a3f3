package com.bytedance.sdk.openadsdk.mediation.init;

/**
 * Stand-in for the ad SDK's user segment (not the SDK's code): the app's channel.
 */
public class MediationConfigUserInfoForSegment {

    private String channel;

    public void setChannel(String channel) {
        this.channel = channel;
    }
}
