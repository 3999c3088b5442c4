/*
 * Looks up data by method name from a JSON input, with a caller-supplied default value.
 */
package com.elravo.sdk.business.ruleengine;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.json.JSONObject;

public interface DataProvider {
    @Nullable
    Object queryData(@NonNull String method, @NonNull JSONObject inputData, @Nullable Object defaultValue);
}
