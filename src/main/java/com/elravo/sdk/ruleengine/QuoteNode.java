/*
 * Represents ["quote", x]: x is taken as raw JSON at construction and returned unevaluated by
 * every evaluate call, whatever the context or scope. A missing second element raises a
 * RuntimeException carrying the cause's stack trace.
 */
package com.elravo.sdk.ruleengine;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.json.JSONArray;

public class QuoteNode extends Expression {

    private final Object value;

    public QuoteNode(@Nullable Expression parent, @NonNull JSONArray data) {
        super(parent);
        try {
            this.value = data.get(1);
        } catch (Throwable e) {
            throw new RuntimeException("quote node error: " + Log.getStackTraceString(e));
        }
    }

    @Override
    public Object evaluate(@NonNull Context2 context, @Nullable RuleScope scope) {
        return value;
    }
}
