package com.talratra.guang.adsource.mediatomsource;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 算法广告组（{@link BaseAdSource}）的代码位管理：按下发的配置创建代码位
 * （创建方式同 {@link GroupLoadHelper#buildChain}：按优先级从小到大，同优先级按配置顺序），
 * 依次挂到本组的链表上。
 */
public class AdLoadManager {

    private final BaseAdSource group;
    private final GroupLoadHelper.Request request;
    /** 构造时组上的算法名（见 {@link BaseAdSource#loadRecorder}） */
    private final String algorithmName;

    public AdLoadManager(BaseAdSource group, PositionConfigBean positionConfig, AdSourceContext sourceContext,
                         GroupLoadHelper.Request request) {
        this.group = group;
        this.request = request;
        this.request.config = positionConfig;
        this.algorithmName = group.loadRecorder.getAlgorithmName();
    }

    /** 换成新下发的配置，并按它创建本组的代码位 */
    public void setPositionConfig(PositionConfigBean positionConfig) {
        request.config = positionConfig;
        int count = 0;
        for (AdLoaderGroup layer = GroupLoadHelper.buildChain(request); layer != null; layer = layer.getNext()) {
            for (AdLoader loader : layer.loaders) {
                group.addAdLoader(loader);
                count++;
            }
        }
        Logger4.log(group.getTag(), group.logPrefix + algorithmName + "：配置请求耗时"
                + group.expireTracker.getExpireTime() + "ms，按配置创建代码位" + count + "个");
    }
}
