/* STAND-IN for the Mediatom (Yd) ad SDK's request parameters (com.fl.saas, not served): the SDK reads none of them here. */
package com.fl.saas.api;

public class AdParams {

    public static class Builder {
        public Builder(String key) {
        }

        public Builder setExpressWidth(int width) {
            return this;
        }

        public Builder setExpressAutoHeight() {
            return this;
        }

        public AdParams build() {
            return new AdParams();
        }
    }
}
