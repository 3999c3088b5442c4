package com.zm.fissionsdk.api;

/**
 * 裂变 SDK 可读取的敏感信息开关（Android ID、OAID、位置、电话状态、网络状态、应用列表）。
 */
public class FissionSensitivityController {
    private final boolean canGetAndroidId;
    private final boolean canGetOaid;
    private final boolean canGetLocation;
    private final boolean canReadPhoneState;
    private final boolean canGetNetworkState;
    private final boolean canGetAppList;

    private FissionSensitivityController(Builder b) {
        canGetAndroidId = b.canGetAndroidId;
        canGetOaid = b.canGetOaid;
        canGetLocation = b.canGetLocation;
        canReadPhoneState = b.canReadPhoneState;
        canGetNetworkState = b.canGetNetworkState;
        canGetAppList = b.canGetAppList;
    }

    public static class Builder {
        private boolean canGetAndroidId;
        private boolean canGetOaid;
        private boolean canGetLocation;
        private boolean canReadPhoneState;
        private boolean canGetNetworkState;
        private boolean canGetAppList;

        public Builder setCanGetAndroidId(boolean can) {
            canGetAndroidId = can;
            return this;
        }

        public Builder setCanGetOaid(boolean can) {
            canGetOaid = can;
            return this;
        }

        public Builder setCanGetLocation(boolean can) {
            canGetLocation = can;
            return this;
        }

        public Builder setCanReadPhoneState(boolean can) {
            canReadPhoneState = can;
            return this;
        }

        public Builder setCanGetNetworkState(boolean can) {
            canGetNetworkState = can;
            return this;
        }

        public Builder setCanGetAppList(boolean can) {
            canGetAppList = can;
            return this;
        }

        public FissionSensitivityController build() {
            return new FissionSensitivityController(this);
        }
    }
}
