/*
 * Keeps only the user-segment setting; the SDK's builder takes more settings.
 */
package com.bytedance.sdk.openadsdk.mediation.init;

/**
 * Stand-in for the ad SDK's mediation configuration (not the SDK's code).
 */
public class MediationConfig {

    private MediationConfigUserInfoForSegment userInfoForSegment;

    public static class Builder {
        private final MediationConfig config = new MediationConfig();

        public Builder setMediationConfigUserInfoForSegment(MediationConfigUserInfoForSegment userInfo) {
            config.userInfoForSegment = userInfo;
            return this;
        }

        public MediationConfig build() {
            return config;
        }
    }
}
