/*
 * Holds a parsed JSON array as child nodes and decides at evaluation time whether it is a call.
 * When the first child is a StringNode that evaluates to a String naming a binding in scope, a
 * FunctionCallNode runs it; when it names a builtin, a NativeFunction runs it. Otherwise the
 * unevaluated child list itself is returned, which is how parameter lists and plain data reach
 * callers.
 */
package com.elravo.sdk.ruleengine;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class ListNode extends RuleConfigNode {

    /**
     * 表示：子节点集合
     */
    @NonNull
    private final List<Expression> children;

    public ListNode(@Nullable Expression parent, @NonNull JSONArray array) throws JSONException {
        super(parent);
        this.children = new ArrayList<>();
        for (int i = 0; i < array.length(); ++i) {
            Expression node = RuleParser.createNode(this, array.get(i));
            children.add(node);
        }
    }

    @Override
    public Object evaluate(@NonNull Context2 context, @Nullable RuleScope ruleContext) {
        if (children.get(0) instanceof StringNode){
            Object head = children.get(0).evaluate(context, ruleContext);
            if (head instanceof String){
                String func = (String) head;

                if (RuleParser.hasBinding(this, ruleContext, func)) {
                    // The call node is built fresh on each evaluation with this node's parent, so
                    // every call gets an empty localContext. params stays null when the array
                    // holds only the name.
                    List<Expression> params = null;
                    if (children.size() > 1) {
                        params = children.subList(1, children.size());
                    }
                    FunctionCallNode functionCallNode = new FunctionCallNode(parent, func, params);
                    return functionCallNode.evaluate(context, ruleContext);
                } else if (RuleParser.isBuiltinFunction(func)) {
                    List<Expression> params = null;
                    if (children.size() > 1) {
                        params = children.subList(1, children.size());
                    }
                    NativeFunction nativeFunction = new NativeFunction(parent, func, params);
                    return nativeFunction.evaluate(context, ruleContext);
                }
            }
        }
        return children;
    }
}
