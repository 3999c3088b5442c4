package com.elravo.sdk.ruleengine;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Base class for a node of the evaluation tree of the rule expression DSL.
 */
public abstract class Expression {

    /**
     * parent is public and mutable. Scope lookups such as DefineNode.findScope walk this chain
     * upward.
     */
    public Expression parent;

    public Expression(@Nullable Expression parent) {
        this.parent = parent;
    }

    @Nullable
    public Expression getParent() {
        return parent;
    }

    public abstract Object evaluate(@NonNull Context2 context, @Nullable RuleScope ruleContext);
}
