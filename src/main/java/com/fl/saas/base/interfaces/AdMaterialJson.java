package com.fl.saas.base.interfaces;

/**
 * 能给出广告物料 JSON 的 adapter。
 */
public interface AdMaterialJson {
    String getMaterialJson();
}
