/* STAND-IN for the Noah (HuiChuan) ad SDK's global config (com.elravo.api, not served): the debug flag only. */
package com.elravo.api;

public final class GlobalConfig {
    private final boolean debug;

    private GlobalConfig(boolean debug) {
        this.debug = debug;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private boolean debug;

        public Builder setDebug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public GlobalConfig build() {
            return new GlobalConfig(debug);
        }
    }
}
