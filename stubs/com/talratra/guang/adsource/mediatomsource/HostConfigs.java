/*
 * Stand-in for the Tide plug-in host's configuration (part of the private plug-in framework,
 * not served). Holds what the host hands to a plug-in.
 */
package com.talratra.guang.adsource.mediatomsource;

import com.tide.protocol.report.IFdaReporter;

public class HostConfigs {
    public final String appId;
    public final int versionCode;
    public final String versionName;
    public final String pluginName;
    public final IFdaReporter fdaReporter;
    public final String oaid;

    private HostConfigs(Builder b) {
        appId = b.appId;
        versionCode = b.versionCode;
        versionName = b.versionName;
        pluginName = b.pluginName;
        fdaReporter = b.fdaReporter;
        oaid = b.oaid;
    }

    public static class Builder {
        private String appId;
        private int versionCode;
        private String versionName;
        private String pluginName;
        private IFdaReporter fdaReporter;
        private String oaid = "";

        public Builder appId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder versionCode(int versionCode) {
            this.versionCode = versionCode;
            return this;
        }

        public Builder versionName(String versionName) {
            this.versionName = versionName;
            return this;
        }

        public Builder pluginName(String pluginName) {
            this.pluginName = pluginName;
            return this;
        }

        public Builder fdaReporter(IFdaReporter fdaReporter) {
            this.fdaReporter = fdaReporter;
            return this;
        }

        public Builder oaid(String oaid) {
            this.oaid = oaid;
            return this;
        }

        public HostConfigs build() {
            return new HostConfigs(this);
        }
    }
}
