/*
 * Receives the result of an asynchronous rule-engine evaluation.
 */
package com.elravo.sdk.business.ruleengine;

import androidx.annotation.Nullable;

public interface RuleEvaluateCallback {
    void onEvaluated(@Nullable Object result);
}
