/*
 * Pairs a matched remote rule with the value read from it.
 */
package com.elravo.sdk.business.cache;

import org.json.JSONObject;

public class RemoteConfigResult {
    public JSONObject configObject;
    public String value;
}
