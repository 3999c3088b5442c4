/*
 * Hands out one AdChannel per ad source type, chosen from the loader's source type, with a shared
 * fallback channel for any type that is not matched. Each channel is built on first request by a
 * BaseChannel subclass and then reused from a field of this provider, so one provider instance
 * holds at most five channels. createChannel wraps the name in an AdChannelImpl and sets a
 * concurrency that each subclass reads from its own field of the global config's
 * sourceConcurrency, or 1 when that config is absent. Concurrency is read only when a channel is
 * built, so later config changes do not reach a channel already held.
 */
package com.talratra.guang.adsource.mediatomsource;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 广告源通道生成器
 */
public class AdChannelProvider {
    /**
     * 腾讯广告源通道
     */
    private AdChannel gdtChannel;
    /**
     * 百度广告源通道
     */
    private AdChannel baiduChannel;
    /**
     * 穿山甲广告源通道
     */
    private AdChannel csjChannel;
    /**
     * 快手广告源通道
     */
    private AdChannel kuaishouChannel;
    /**
     * 通用通道，默认构造方式
     */
    private AdChannel generalChannel;

    /**
     * 按广告源类型获取通道，未知类型使用通用通道
     * <p>
     * {@link AdLoader}
     *
     * @param adLoader 广告加载器
     * @return {@link AdChannel}
     */
    public AdChannel getChannel(AdLoader adLoader) {
        // Matching is exact and case-sensitive: "CSJ" picks the CSJ channel, but "csj" or "Baidu"
        // fall through to the general channel.
        String sourceType = adLoader.getSource().getSourceType();
        if ("CSJ".equals(sourceType)) {
            if (csjChannel == null) {
                csjChannel = new CsjChannel().createChannel(sourceType);
            }
            return csjChannel;
        } else if ("GDT".equals(sourceType)) {
            if (gdtChannel == null) {
                gdtChannel = new GdtChannel().createChannel(sourceType);
            }
            return gdtChannel;
        } else if ("KuaiShou".equals(sourceType)) {
            if (kuaishouChannel == null) {
                kuaishouChannel = new KuaiShouChannel().createChannel(sourceType);
            }
            return kuaishouChannel;
        } else if ("baidu".equals(sourceType)) {
            if (baiduChannel == null) {
                baiduChannel = new BaiduChannel().createChannel(sourceType);
            }
            return baiduChannel;
        } else {
            if (generalChannel == null) {
                // Every unmatched source type shares this one channel, which is named by a fixed
                // literal rather than by the source type.
                generalChannel = new GeneralChannel().createChannel("\u901a\u7528\u901a\u9053");
            }
            return generalChannel;
        }
    }


    /**
     * 穿山甲广告源通道
     */
    public static final class CsjChannel extends BaseChannel {
        @Override
        public int getConcurrency(String channelName) {
            // Returns the configured value as stored, with no range check here; only a missing
            // global config or sourceConcurrency section yields the default of 1.
            return getSourceConfig() != null ? getSourceConfig().csjConcurrency : DEFAULT_CONCURRENCY;
        }
    }


    /**
     * 腾讯广告源通道
     */
    public static final class GdtChannel extends BaseChannel {
        @Override
        public int getConcurrency(String channelName) {
            return getSourceConfig() != null ? getSourceConfig().gdtConcurrency : DEFAULT_CONCURRENCY;
        }
    }


    /**
     * 百度广告源通道
     */
    public static final class BaiduChannel extends BaseChannel {
        @Override
        public int getConcurrency(String channelName) {
            return getSourceConfig() != null ? getSourceConfig().baiduConcurrency : DEFAULT_CONCURRENCY;
        }
    }


    /**
     * 快手广告源通道
     */
    public static final class KuaiShouChannel extends BaseChannel {
        @Override
        public int getConcurrency(String channelName) {
            return getSourceConfig() != null ? getSourceConfig().kuaishouConcurrency : DEFAULT_CONCURRENCY;
        }
    }


    /**
     * 通用广告源通道
     */
    public static final class GeneralChannel extends BaseChannel {

        @Override
        public int getConcurrency(String channelName) {
            return getSourceConfig() != null ? getSourceConfig().defaultConcurrency : DEFAULT_CONCURRENCY;
        }
    }

    /**
     * 抽象广告生成逻辑
     */
    public static abstract class BaseChannel implements AdChannelFactory {

        /**
         * 默认并发量
         */
        public static final int DEFAULT_CONCURRENCY = 1;

        /**
         * Template step: subclasses decide concurrency through getConcurrency, and the shown
         * subclasses compute it without looking at channelName.
         */
        @Override
        public AdChannel createChannel(String channelName) {
            // 构建通道
            AdChannel adChannel = new AdChannelImpl(channelName);
            // 获取并发量
            int concurrency = getConcurrency(channelName);
            // 设置并发量
            adChannel.setConcurrency(concurrency);
            AdLogger.debug("ygsdk_AD_LOAD", "\u6784\u5efa[" + channelName + "]\u901a\u9053\uff0c\u5e76\u53d1\u6570\uff1a" + concurrency);
            return adChannel;
        }

        /**
         * Returns null when AdConfigCache has no global config, in memory or parsable from
         * storage, or when that config has no sourceConcurrency section.
         */
        public GlobalPoolConfig.SourceConcurrency getSourceConfig() {
            GlobalPoolConfig config = AdConfigCache.getGlobalConfig();
            if (config != null) {
                return config.sourceConcurrency;
            }
            return null;
        }
    }
}
