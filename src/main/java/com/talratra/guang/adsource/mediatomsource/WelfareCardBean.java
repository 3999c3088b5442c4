package com.talratra.guang.adsource.mediatomsource;

/**
 * 福利中心弹窗数据：welfareTime 为弹窗图片地址；有图片才可展示
 */
public class WelfareCardBean {
    private String welfareTime;

    public String getWelfareTime() {
        return welfareTime;
    }

    public boolean isValid() {
        return welfareTime != null && !welfareTime.isEmpty();
    }
}
