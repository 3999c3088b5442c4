/*
 * Leaf node holding a fixed Boolean; evaluation ignores both the context and the scope and returns
 * the stored object.
 */
package com.elravo.sdk.ruleengine;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class BooleanNode extends Expression {

    /**
     * 布尔值（true或false）
     */
    @NonNull
    private final Boolean value;

    public BooleanNode(@Nullable Expression parent, @NonNull Boolean value) {
        super(parent);
        this.value = value;
    }

    @Override
    public Object evaluate(@NonNull Context2 context2, @Nullable RuleScope ruleContext) {
        return value;
    }
}
