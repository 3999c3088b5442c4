/*
 * Turns a rule program written as nested JSON arrays into a tree of Expression nodes, in prefix
 * form where an array's first element names the operation. parseRule builds the root and wraps it
 * with its ModelInfo in a RuleExpression; buildNode picks a node class from the value's type and,
 * for arrays, from the leading keyword, and buildArguments builds the operands that follow a
 * keyword. hasBinding answers whether a name is defined in a scope or in an enclosing node.
 */
package com.elravo.sdk.ruleengine;

import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class RuleParser {

    private RuleParser() {
    }

    @NonNull
    public static Rule parseRule(@NonNull ModelInfo modelInfo, @Nullable JSONArray data) throws JSONException {
        // A null array, e.g. from a model JSON without "rule", is rejected here instead of
        // producing a NullNode root.
        if (data == null) {
            throw new IllegalArgumentException("rule data is null");
        }
        Expression expression = buildNode(null, data);
        return new RuleExpression(modelInfo, expression);
    }

    @NonNull
    private static Expression buildNode(@Nullable Expression parent, @NonNull Object data) throws JSONException {

        // Scalars become leaf nodes; a JSONObject, JSONObject.NULL or any other value becomes a
        // NullNode.
        if (data instanceof Number) {
            return new NumberNode(parent, (Number) data);
        } else if (data instanceof Boolean) {
            return new BooleanNode(parent, (Boolean) data);
        } else if (data instanceof String) {
            return new StringNode(parent, (String) data);
        } else if (data instanceof JSONArray) {
            JSONArray dataArray = (JSONArray) data;
            // The first element selects the form; an empty array throws JSONException here.
            Object keyword = dataArray.get(0);
            if (keyword instanceof String) {
                String keywordStr = (String) keyword;
                // The keyword sets are disjoint, so each head maps to one form, e.g. ["if", [">",
                // 3, 1], "a", "b"] gives a ControlNode whose branches are an Operators node and
                // two StringNodes. Any other string head, including a builtin name such as "max",
                // and any non-string head make a ListNode.
                if ("quote".equals(keywordStr)) {
                    return new QuoteNode(parent, dataArray);
                } else if (isArithmeticOperator(keywordStr)) {
                    return new Operators(parent, keywordStr, dataArray);
                } else if (isControlOperator(keywordStr)) {
                    return new ControlNode(parent, keywordStr, dataArray);
                } else if (isDefinitionOperator(keywordStr)) {
                    return new DefineNode(parent, keywordStr, dataArray);
                } else {
                    return new ListNode(parent, dataArray);
                }

            } else {
                return new ListNode(parent, (JSONArray) data);
            }
        } else {
            return new NullNode(parent);
        }
    }

    /**
     * Public alias of buildNode, used by buildArguments for each operand.
     */
    @NonNull
    public static Expression createNode(@Nullable Expression parent, @NonNull Object data) throws JSONException {
        return buildNode(parent, data);
    }


    /**
     * Checks the given scope first, then walks up the parent chain asking each RuleConfigNode's
     * local context; the first hit returns true, and false means neither the scope nor any
     * ancestor defines the name.
     */
    public static boolean hasBinding(@Nullable Expression parent, @Nullable RuleScope scope, @NonNull String keyword) {
        if (scope != null) {
            Pair<Boolean, ?> find = scope.findFunction(keyword);
            if (find.first) {
                return true;
            }
        }

        while (parent != null) {
            if (parent instanceof RuleConfigNode) {
                Pair<Boolean, ?> find = ((RuleConfigNode) parent).getLocalContext().findFunction(keyword);
                if (find.first) {
                    return true;
                }
            }
            parent = parent.getParent();
        }

        return false;
    }

    /**
     * Arithmetic and comparison operators alike are built as Operators nodes.
     */
    public static boolean isArithmeticOperator(@NonNull String keyword) {
        return "+".equals(keyword) || "-".equals(keyword) || "*".equals(keyword) || "/".equals(keyword) || ">".equals(keyword) || "<".equals(keyword) || ">=".equals(keyword) || "<=".equals(keyword) || "=".equals(keyword) || "!=".equals(keyword);
    }

    public static boolean isControlOperator(@NonNull String keyword) {
        return "if".equals(keyword) || "cond".equals(keyword) || "begin".equals(keyword);
    }

    public static boolean isDefinitionOperator(@NonNull String keyword) {
        return "var".equals(keyword) || "def".equals(keyword) || "lambda".equals(keyword);
    }

    /**
     * Matches the builtin names exactly and case-sensitively.
     */
    public static boolean isBuiltinFunction(@NonNull String keyword) {
        return "max".equals(keyword) || "min".equals(keyword) || "length".equals(keyword) || "round".equals(keyword)
                || "mod".equals(keyword) || "sqrt".equals(keyword) || "log".equals(keyword)
                || "abs".equals(keyword) || "ceil".equals(keyword) || "floor".equals(keyword) || "pow".equals(keyword) || "first".equals(keyword)
                || "rest".equals(keyword) || "list".equals(keyword) || "dict".equals(keyword) || "empty?".equals(keyword) || "has_key".equals(keyword)
                || "get_key".equals(keyword) || "sum".equals(keyword) || "concat".equals(keyword) || "append".equals(keyword)
                || "json_dumps".equals(keyword) || "list?".equals(keyword) || "str?".equals(keyword)
                || "number?".equals(keyword) || "bool?".equals(keyword) || "null?".equals(keyword) || "dict?".equals(keyword)
                || "rand".equals(keyword) || "strip".equals(keyword) || "upper".equals(keyword) || "lower".equals(keyword)
                || "join".equals(keyword) || "replace".equals(keyword) || "split".equals(keyword) || "sqlite_query".equals(keyword)
                || "extend".equals(keyword) || "exp".equals(keyword) || "nth".equals(keyword) || "hour".equals(keyword)
                || "str_contains".equals(keyword) || "list_contains".equals(keyword) || "sigmoid".equals(keyword)
                || "int".equals(keyword) || "float".equals(keyword) || "str".equals(keyword) || "sdk_query".equals(keyword)
                || "add".equals(keyword) || "sub".equals(keyword) || "mul".equals(keyword)
                || "truediv".equals(keyword) || "floordiv".equals(keyword) || "gt".equals(keyword)
                || "lt".equals(keyword) || "eq".equals(keyword) || "ne".equals(keyword) || "ge".equals(keyword)
                || "le".equals(keyword) || "and".equals(keyword) || "or".equals(keyword) || "not".equals(keyword)
                || "f-string".equals(keyword);
    }


    @NonNull
    public static List<Expression> buildArguments(@Nullable Expression parent, @NonNull JSONArray data) throws JSONException {
        List<Expression> result = new ArrayList<>();
        // Index 0 is the keyword and is skipped, e.g. ["+", 1, 2] yields two NumberNodes, each
        // with the given parent.
        for (int i = 1; i < data.length(); i++) {
            Object statement = data.get(i);
            Expression argument = createNode(parent, statement);
            result.add(argument);
        }
        return result;
    }
}
