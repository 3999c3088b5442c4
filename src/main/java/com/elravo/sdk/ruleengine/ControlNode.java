/*
 * Evaluates the control forms "if", "cond" and "begin" over child expressions built from the array
 * elements after the keyword. The keyword is fixed at construction and evaluate dispatches on it
 * each call, so an unknown keyword fails only at evaluation. Children are evaluated on demand, so
 * a branch that is not taken never runs.
 */
package com.elravo.sdk.ruleengine;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class ControlNode extends RuleConfigNode {

    @NonNull
    private final String keyword;
    @NonNull
    private final List<Expression> branches;

    public ControlNode(@Nullable Expression parent, @NonNull String keyword, @NonNull JSONArray data) throws JSONException {
        super(parent);
        this.keyword = keyword;
        this.branches = RuleParser.buildArguments(this, data);
    }

    @SuppressWarnings("unchecked")
    @Nullable
    private Object evaluateIf(@NonNull Context2 context, @Nullable RuleScope scope) {

        // Branch 0 is the condition and must yield a Boolean; branch 1 is the then-branch and an
        // optional branch 2 the else-branch, with null returned when the condition is false and no
        // else-branch exists.
        Object condition = branches.get(0).evaluate(context, scope);

        if (!(condition instanceof Boolean)) {
            throw new RuntimeException("Condition result is not boolean: " + keyword);
        }

        Object result;
        if ((Boolean) condition) {
            result = branches.get(1).evaluate(context, scope);
        } else if (branches.size() > 2) {
            result = branches.get(2).evaluate(context, scope);
        } else {
            result = null;
        }

        // A branch that yields a list is unwrapped: an empty list gives null, and a list whose
        // first item is an Expression returns that item's evaluation; other lists are returned as
        // they are.
        if (result instanceof List) {
            List<Expression> list = (List<Expression>) result;
            if (!list.isEmpty() && list.get(0) instanceof Expression) {
                return list.get(0).evaluate(context, scope);
            } else if (list.isEmpty()) {
                return null;
            }
        }

        return result;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    private Object evaluateCond(@NonNull Context2 context, @Nullable RuleScope scope) {

        for (Expression branch : branches) {
            if (!(branch instanceof ListNode)) {
                throw new RuntimeException("item must be CollectionNode: " + keyword);
            }

            // Each clause evaluates to a list whose item 0 is the test and item 1 the result; the
            // first clause whose test is true wins, and null is returned if none does.
            List<Expression> list = (List<Expression>) branch.evaluate(context, scope);
            Object condition = list.get(0).evaluate(context, scope);
            if ((Boolean) condition) {
                return list.get(1).evaluate(context, scope);
            }
        }

        return null;
    }

    @Nullable
    private Object evaluateBegin(@NonNull Context2 context, @Nullable RuleScope scope) {
        // Returns the last branch's value, or null when there are no branches.
        Object result = null;
        for (Expression branch : branches) {
            result = branch.evaluate(context, scope);
        }

        return result;
    }

    @Override
    public Object evaluate(@NonNull Context2 context, @Nullable RuleScope scope) {
        switch (keyword) {
            case "if":
                return evaluateIf(context, scope);
            case "cond":
                return evaluateCond(context, scope);
            case "begin":
                return evaluateBegin(context, scope);
            default:
                throw new RuntimeException("Unknown control statement: " + keyword);
        }
    }
}
