package com.talratra.guang.adsource.mediatomsource;

import com.bykv.vk.openvk.api.proto.ValueSet;

/**
 * 构建传给穿山甲桥接层的 ValueSet（结果没有附带值时用空集）
 */
public final class ValueSetBuilder {

    private ValueSetBuilder() {
    }

    public static ValueSetBuilder create() {
        return new ValueSetBuilder();
    }

    public ValueSet build() {
        return new ValueSet() {
        };
    }
}
