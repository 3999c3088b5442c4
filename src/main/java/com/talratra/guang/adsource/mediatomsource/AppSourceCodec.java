package com.talratra.guang.adsource.mediatomsource;

/**
 * 应用广告源配置的存储编码：与字符串工具一样原样交回（读取方直接按 JSON 解析）。
 */
public final class AppSourceCodec {

    private AppSourceCodec() {
    }

    public static String encode(String json) {
        return json;
    }
}
