/*
 * Pairs a ModelInfo with the root of a parsed expression tree and evaluates that tree on demand.
 */
package com.elravo.sdk.ruleengine;

import androidx.annotation.NonNull;

public class RuleExpression implements Rule {

    /**
     *   定义规则的抽象方法和基本实现，包括规则集合、规则内容等信息。
     *   其中，RuleExpression 是一条基于表达式树的规则实现，它将接受 Expression 对象作为输入，
     *   并利用 Context2 对象对表达式进行求值。
     */

    @NonNull
    private ModelInfo ruleSet;

    @NonNull
    private final Expression root;

    public RuleExpression(@NonNull ModelInfo ruleSet, @NonNull Expression root) {
        this.ruleSet = ruleSet;
        this.root = root;
    }

    @NonNull
    @Override
    public ModelInfo getRuleSet() {
        return this.ruleSet;
    }

    @Override
    public Object evaluate(@NonNull Context2 context) {
        // Evaluation starts with no scope. Nested nodes pass along the scope they receive, or a
        // localContext of their own.
        return root.evaluate(context, null);
    }
    }
