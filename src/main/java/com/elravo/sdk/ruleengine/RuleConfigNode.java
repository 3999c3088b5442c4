/*
 * Base for nodes that own a scope. Each instance creates its own RuleScope, which DefineNode fills
 * and FunctionCallNode uses for arguments.
 */
package com.elravo.sdk.ruleengine;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class RuleConfigNode extends Expression {

    @NonNull
    public RuleScope localContext = new RuleScope();

    public RuleConfigNode(@Nullable Expression parent) {
        super(parent);
    }

    @NonNull
    public RuleScope getLocalContext() {
        return localContext;
    }
}
