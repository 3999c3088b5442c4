package com.elravo.sdk.dg.bean;

/**
 * 调试页的一行文字。
 */
public class TextBean {
    private final String text;

    public TextBean(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
