/*
 * Contract for a rule: its ModelInfo, and evaluation against a Context2.
 */
package com.elravo.sdk.ruleengine;

import androidx.annotation.NonNull;

public interface Rule {
    @NonNull
    ModelInfo getRuleSet();

    Object evaluate(@NonNull Context2 context);
}
