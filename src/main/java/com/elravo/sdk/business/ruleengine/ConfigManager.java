/*
 * Loads the rule configuration for a given slot key.
 */
package com.elravo.sdk.business.ruleengine;

import androidx.annotation.NonNull;

public interface ConfigManager {
    void loadConfig(@NonNull String slotKey);
}
