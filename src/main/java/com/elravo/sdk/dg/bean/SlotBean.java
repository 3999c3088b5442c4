package com.elravo.sdk.dg.bean;

import org.json.JSONObject;

/**
 * 调试页里的一个广告位的配置（可编辑 JSON）。
 */
public class SlotBean extends EditorConfigBean {
    public SlotBean(JSONObject jsonObject) {
        super(jsonObject);
    }
}
