package com.talratra.guang.adsource.mediatomsource;

/**
 * 记录本次权限申请展示给用户的说明文字，申请结束后清除
 */
public class RationaleRecorder {
    private String rationale;

    public void record(String rationale) {
        this.rationale = rationale;
    }

    public void clear() {
        rationale = null;
    }
}
