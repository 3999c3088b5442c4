package com.elravo.sdk.dg.bean;

import org.json.JSONObject;

/**
 * 调试页里的全局配置（可编辑 JSON）。
 */
public class GlobalConfigBean extends EditorConfigBean {
    public GlobalConfigBean(JSONObject jsonObject) {
        super(jsonObject);
    }
}
