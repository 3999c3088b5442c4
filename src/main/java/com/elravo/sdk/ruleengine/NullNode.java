/*
 * Leaf node for a null literal; evaluation always returns null, and FunctionCallNode accepts it as
 * the first element of a parameterless function body.
 */
package com.elravo.sdk.ruleengine;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class NullNode extends Expression {
     /**
     * 代表空值。
     */
    public NullNode(@Nullable Expression parent) {
        super(parent);
    }

    @Override
    public Object evaluate(@NonNull Context2 context2, @Nullable RuleScope ruleContext) {
        return null;
    }
}
