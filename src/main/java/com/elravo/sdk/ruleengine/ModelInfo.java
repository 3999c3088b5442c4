/*
 * One rule model entry deserialized from JSON and picked by scene; ruleAndData holds the rule
 * program and its data as a JSON string, checked against ruleAndDataMd5.
 */
package com.elravo.sdk.ruleengine;

import android.util.Pair;

import com.alibaba.fastjson.annotation.JSONField;

import org.json.JSONObject;

public class ModelInfo {

    /**
     * Runtime-only parse state, excluded from serialization; parsedRule pairs the built Rule with
     * the model's server data.
     */
    @JSONField(serialize = false)
    public boolean parsed = false;

    @JSONField(serialize = false)
    public Pair<Rule, JSONObject> parsedRule;

    @JSONField(name = "name")
    public String name;

    @JSONField(name = "scene")
    public String scene;

    @JSONField(name = "achieve_method")
    public int achieveMethod;

    @JSONField(name = "version_name")
    public String versionName;

    @JSONField(name = "version_id")
    public int versionId;

    @JSONField(name = "rule_and_data")
    public String ruleAndData;

    @JSONField(name = "rule_and_data_md5")
    public String ruleAndDataMd5;

}
