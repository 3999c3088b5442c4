/*
 * Leaf node for a numeric literal.
 */
package com.elravo.sdk.ruleengine;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class NumberNode extends Expression {

    /**
     * 数字（整数或小数）
     */
    @NonNull
    private final Number value;

    public NumberNode(@Nullable Expression parent, @NonNull Number value) {
        super(parent);
        this.value = value;
    }

    @Override
    public Object evaluate(@NonNull Context2 context2, @Nullable RuleScope ruleContext) {

        // Only Integer, Long, Float and Double are accepted, and each is returned as the same
        // boxed type and value; for example, Integer 3 stays Integer 3. Short, BigDecimal or any
        // other Number subclass throws IllegalArgumentException.
        if (value instanceof Integer) {
            return value.intValue();
        }
        if (value instanceof Long) {
            return value.longValue();
        }
        if (value instanceof Float) {
            return value.floatValue();
        }
        if (value instanceof Double) {
            return value.doubleValue();
        }
        throw new IllegalArgumentException("Unsupported Number type");
    }
}
