/*
 * Fluent builder for the SDK's Result interface. Each setter stores a field and returns the
 * builder for chaining, and build copies the current state into an immutable ResultImpl. Unset
 * fields mean failure, code -1 and a null message.
 */
package com.talratra.guang.adsource.mediatomsource;

import com.bykv.vk.openvk.api.proto.Result;
import com.bykv.vk.openvk.api.proto.ValueSet;

public class ResultBuilder {

    private boolean enabled = false;
    private int code = -1;
    private String message = null;
    private ValueSet values = null;

    private ResultBuilder() {
    }

    public static final ResultBuilder create() {
        return new ResultBuilder();
    }

    public ResultBuilder setCode(int code) {
        this.code = code;
        return this;
    }

    public ResultBuilder setValues(ValueSet valueSet) {
        values = valueSet;
        return this;
    }

    public ResultBuilder setMessage(String message) {
        this.message = message;
        return this;
    }

    public ResultBuilder setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    public Result build() {
        // A null values is replaced by a ValueSet from ValueSetBuilder. The builder stays
        // reusable, and each build returns a new object.
        ResultImpl result = new ResultImpl(enabled, code, message, values == null ? ValueSetBuilder.create().build() : values);
        return result;
    }

    /**
     * Read-only Result: every field is final and set only through the private constructor, which
     * the enclosing builder calls.
     */
    public static final class ResultImpl implements Result {

        private final boolean success;
        private final int code;
        private final String message;
        private final ValueSet values;

        @Override
        public int code() {
            return this.code;
        }

        @Override
        public boolean isSuccess() {
            return this.success;
        }

        @Override
        public String message() {
            return this.message;
        }

        @Override
        public ValueSet values() {
            return this.values;
        }

        private ResultImpl(boolean success, int code, String message, ValueSet values) {
            this.success = success;
            this.code = code;
            this.message = message;
            this.values = values;
        }
    }
}
