package com.talratra.guang.adsource.mediatomsource;

/**
 * 预加载开始前的准备：确保全局 session_id 已生成，预加载请求与之后的请求共用它。
 */
public final class PreLoadPreparer {

    private PreLoadPreparer() {
    }

    public static void prepare() {
        AdConfigCache.initSessionId();
    }
}
