package com.zm.fissionsdk.api;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * 裂变 SDK 的广告请求：代码位、请求 id、广告类型、数量与附加参数。
 */
public class FissionSlot {
    private final Builder builder;

    private FissionSlot(Builder builder) {
        this.builder = builder;
    }

    public String getSlotId() {
        return builder.slotId;
    }

    public static class Builder {
        private Context context;
        private String requestId;
        private int slotType;
        private String slotId;
        private int count;
        private final Map<String, Object> requestParams = new HashMap<>();

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public Builder setRequestId(String requestId) {
            this.requestId = requestId;
            return this;
        }

        public Builder setSlotType(int slotType) {
            this.slotType = slotType;
            return this;
        }

        public Builder setSlotId(String slotId) {
            this.slotId = slotId;
            return this;
        }

        public Builder setCount(int count) {
            this.count = count;
            return this;
        }

        public Builder addRequestParam(String key, Object value) {
            requestParams.put(key, value);
            return this;
        }

        public FissionSlot build() {
            return new FissionSlot(this);
        }
    }
}
