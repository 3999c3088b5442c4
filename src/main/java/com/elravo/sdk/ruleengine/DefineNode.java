/*
 * Binds a name in the local scope of the nearest enclosing RuleConfigNode, found once at
 * construction by walking parent links. Kind var evaluates its second child and stores the value
 * as a variable under the first child's literal text. Kind def stores every child after the name,
 * unevaluated, as a function body. Evaluation returns null after defining, and when there is no
 * enclosing scope the definition is dropped without error.
 */
package com.elravo.sdk.ruleengine;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class DefineNode extends RuleConfigNode {
    @NonNull
    private final String kind;
    @Nullable
    public RuleScope scope;

    // 名称，以及变量值或函数体
    @NonNull
    private final List<Expression> children;

    public DefineNode(@Nullable Expression parent, @NonNull String kind, @NonNull JSONArray children) throws JSONException {
        super(parent);
        this.kind = kind;
        // The search starts at the parent, so this node's own localContext is never the target.
        this.scope = findScope();
        this.children = RuleParser.buildArguments(this, children);
    }

    @Nullable
    private RuleScope findScope() {
        Expression node = getParent();
        while (node != null) {
            if (node instanceof RuleConfigNode) {
                return ((RuleConfigNode)node).getLocalContext();
            }
            node = node.getParent();
        }
        return null;
    }

    private void defineVar(@NonNull Context2 context2, @Nullable RuleScope ruleContext) {
        Expression key = children.get(0);
        if (!(key instanceof StringNode)) {
            throw new RuntimeException("Key is not string: " + kind);
        }
        if (scope != null) {
            scope.putVariable(((StringNode) key).getLiteral(), children.get(1).evaluate(context2, ruleContext));
        }
    }

    private void defineFunc(@NonNull Context2 context2, @Nullable RuleScope ruleContext) {
        String funcName = (String) children.get(0).evaluate(context2, ruleContext);
        if (scope != null) {
            // The stored body is a subList view of children. For example, children [name, params,
            // body] give a function list [params, body], which FunctionCallNode reads as parameter
            // names and then body.
            scope.putFunction(funcName, children.subList(1, children.size()));
        }
    }

    @Override
    public Object evaluate(@NonNull Context2 context2, @Nullable RuleScope ruleContext) {

        switch (kind) {
            case RuleKeywords.BindingKeywords.VAR:
                defineVar(context2, ruleContext);
                break;
            case RuleKeywords.BindingKeywords.DEF:
                defineFunc(context2, ruleContext);
                break;
            default:
                throw new RuntimeException("Unknown modifier: " + kind);
        }

        return null;
    }
}
