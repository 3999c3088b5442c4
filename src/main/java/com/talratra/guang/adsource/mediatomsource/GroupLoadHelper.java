package com.talratra.guang.adsource.mediatomsource;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

/**
 * 按广告位配置构造分层组链。
 * 分层中的广告源加载器由各广告网络的适配（SDK）提供；没有可用的广告源加载器时链为空（回调 null），
 * AdWorker 随后按 "广告配置解析获取loader为空" 失败处理。
 */
public final class GroupLoadHelper {

    private GroupLoadHelper() {
    }

    public static final class Request {
        public String logId;
        public String productId;
        public boolean bidding;
        public Context context;
        public AdWorker worker;
        public PositionConfigBean config;
        public AdPositionParams positionParams;
        /** 从开始加载到构造分层的间隔（毫秒） */
        public long interval;
    }

    public interface Callback {
        void onGroupReady(AdLoaderGroup group);
    }

    public static void load(Request request, Callback callback) {
        AdLoaderGroup head = null;
        callback.onGroupReady(head);
    }
}
