package com.elravo.sdk.dg.bean;

/**
 * 调试页的一行说明文字。
 */
public class DescBean {
    private final String description;

    public DescBean(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }
}
