package com.elravo.sdk.constant;

/**
 * 一次广告点击的处理结果：打开方式（type）与落地地址。
 */
public class AdClickResult {
    private int type;
    private String url;

    public AdClickResult(int type, String url) {
        this.type = type;
        this.url = url;
    }

    public int getType() {
        return type;
    }

    /** 1 表示由摇一摇等交互触发 */
    public void setType(int type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }
}
