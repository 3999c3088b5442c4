package com.elravo.sdk.dg.bean;

import org.json.JSONObject;

/**
 * 调试页里的聚合请求体（可编辑 JSON）。
 */
public class RequestBean extends EditorConfigBean {
    public RequestBean(JSONObject jsonObject) {
        super(jsonObject);
    }
}
