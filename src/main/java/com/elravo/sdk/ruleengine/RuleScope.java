/*
 * Holds three independent name tables for one scope: variables written by var definitions,
 * function bodies written by def, and locals written for call arguments. Each put replaces any
 * earlier entry under the same name. Each find returns a Pair whose first element says whether the
 * name exists, so a name stored with a null value is still reported as found. A null or empty name
 * always reports not found.
 */
package com.elravo.sdk.ruleengine;

import android.text.TextUtils;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elravo.sdk.util.StringUtils2;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RuleScope {

    private final static String TAG = "LocalRuleContext";

    private final Map<String, Object> variables = new HashMap<>(4);
    private final Map<String, List<Expression>> functions = new HashMap<>(4);

    private final Map<String, Object> locals = new HashMap<>(4);


    public void putVariable(@NonNull String varName, Object value) {
        variables.put(varName, value);
    }

    @NonNull
    public Pair<Boolean, Object> findVariable(@Nullable String varName) {
        if (StringUtils2.isEmpty(varName) || variables.isEmpty()) {
            return new Pair<>(false, null);
        }
        // The scan over keySet matches with TextUtils.equals, which gives the same result as a
        // direct map lookup for a non-null name.
        for (String name: variables.keySet()) {
            if (TextUtils.equals(name, varName)) {
                return new Pair<>(true, variables.get(name));
            }
        }
        return new Pair<>(false, null);
    }

    @NonNull
    public Pair<Boolean, List<Expression>> findFunction(@NonNull String funcName) {
        if (StringUtils2.isEmpty(funcName) || functions.isEmpty()) {
            return new Pair<>(false, null);
        }
        for (String name: functions.keySet()) {
            if (TextUtils.equals(name, funcName)) {
                return new Pair<>(true, functions.get(name));
            }
        }
        return new Pair<>(false, null);
    }

    @NonNull
    public Pair<Boolean, Object> findLocal(@NonNull String varName) {
        if (StringUtils2.isEmpty(varName) || locals.isEmpty()) {
            return new Pair<>(false, null);
        }
        for (String name: locals.keySet()) {
            if (TextUtils.equals(name, varName)) {
                return new Pair<>(true, locals.get(name));
            }
        }
        return new Pair<>(false, null);
    }

    public void putLocal(@NonNull String localName, @Nullable Object value) {
        locals.put(localName, value);
    }

    public void putFunction(@NonNull String funcName, List<Expression> expList) {
        functions.put(funcName, expList);
    }
}
