package com.talratra.guang.adsource.mediatomsource;

/**
 * 一个策略下的广告组配置（多通道加载器、Bid 比价组的构造参数），策略 id 见 {@link #getStrategyId()}。
 */
public class AdGroupConfig extends AdSourceContext {
}
