/*
 * Leaf node for a string that resolves to a value at evaluation time, where the first rule that
 * applies wins. Backtick-quoted text yields its inner text; otherwise the node tries a scope
 * binding found by RuleUtils.findValue, then RuleUtils.findFallback. After that it looks up a
 * #{...} key in the context's secondary source, then a ${...} key in its primary source, and
 * finally returns the literal itself.
 */
package com.elravo.sdk.ruleengine;

import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elravo.sdk.util.StringUtils2;

public class StringNode extends Expression {
    @NonNull
    private final String literal;

    public StringNode(@Nullable Expression parent, @NonNull String literal) {
        super(parent);
        this.literal = literal;
    }

    @Nullable
    private static String parseDollarRef(@NonNull String literal) {
        if (literal.startsWith("${") && literal.endsWith("}")) {
            return literal.substring(2, literal.length() - 1);
        }
        return null;
    }

    @Nullable
    private static String parseHashRef(@NonNull String literal) {
        if (literal.startsWith("#{") && literal.endsWith("}")) {
            return literal.substring(2, literal.length() - 1);
        }
        return null;
    }

    /**
     * Returns the raw text without resolution; DefineNode and FunctionCallNode use it for names.
     */
    public String getLiteral() {
        return literal;
    }

    @Override
    public Object evaluate(@NonNull Context2 context2, @Nullable RuleScope ruleContext) {

        if (literal.startsWith("`") && literal.endsWith("`")) {
            return literal.substring(1, literal.length() - 1);
        }

        Pair<Boolean, Object> value = RuleUtils.findValue(this, ruleContext, literal);

        if (value.first) {
            return value.second;
        }

        value = RuleUtils.findFallback(this, ruleContext, literal);

        if (value.first) {
            return value.second;
        }

        // The inner key is rendered through RuleUtils.renderTemplate before lookup. An empty key
        // such as #{} or ${} skips the lookup and falls through to the literal.
        String hashsymbolStr = parseHashRef(literal);

        if (StringUtils2.isNotEmpty(hashsymbolStr)) {
            value = context2.lookupSecondary(RuleUtils.renderTemplate(this, ruleContext, hashsymbolStr));
            if (value.first) {
                return value.second;
            }
        }

        String dollarSymbolStr = parseDollarRef(literal);

        if (StringUtils2.isNotEmpty(dollarSymbolStr)) {
            value = context2.lookupPrimary(RuleUtils.renderTemplate(this, ruleContext, dollarSymbolStr));
            if (value.first) {
                return value.second;
            }
        }

        return literal;
    }
}
