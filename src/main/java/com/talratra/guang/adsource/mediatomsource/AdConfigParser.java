package com.talratra.guang.adsource.mediatomsource;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.data.pb.AdConfigProto;

import java.util.ArrayList;
import java.util.List;

/**
 * 把 protobuf 的广告位配置（AdConfigProto.AdConfigResp）转成 {@link PositionConfigBean}：服务端的配置应答与
 * 预置策略文件里的每条策略都经由它。
 */
public final class AdConfigParser {

    private AdConfigParser() {
    }

    /** 服务端配置应答 */
    public static PositionConfigBean parse(AdConfigProto.AdConfigResp resp) {
        return parseAdConfig(resp);
    }

    public static PositionConfigBean parseAdConfig(AdConfigProto.AdConfigResp config) {
        PositionConfigBean bean = new PositionConfigBean();
        bean.setAdPosId(config.getAdPosId());
        bean.setAdPosName(config.getAdPosName());
        bean.setVAdPosId(config.getVAdPosId());
        bean.setVadPosName(config.getVadPosName());
        bean.setAdPositionType(config.getAdPositionType());
        bean.setAdPositionTypeName(config.getAdPositionTypeName());
        bean.setEnableCache(config.getEnableCache());
        bean.setStgId(config.getStgId());
        bean.setStgName(config.getStgName());
        bean.setLimitStg(config.getLimitStg());
        bean.setLimitPlatform(new ArrayList<>(config.getLimitPlatformList()));
        bean.setLimitAdId(new ArrayList<>(config.getLimitAdIdList()));
        bean.setModuleId(config.getModuleId());
        bean.setModuleName(config.getModuleName());
        bean.setCacheNotEmptyAutoBidding(config.getCacheNotEmptyAutoBidding());
        bean.setCacheEmptyAutoPush(config.getCacheEmptyAutoPush());
        bean.setCpAdPosId(config.getCpAdPosId());
        bean.setCrowdId(config.getCrowdId());
        bean.setEcpmLimit(config.getEcpmLimit());
        bean.setBidEcpmLimit(config.getBidEcpmLimit());
        bean.setAutoStrategy(config.getAutoStrategy());
        bean.setBidStrategy(config.getBidStrategy());
        bean.setBidStrategyType(config.getBidStrategyType());
        bean.setFillAdTargetNum(config.getFillAdTargetNum());
        List<PositionConfigBean.AdConfigItem> items = new ArrayList<>();
        for (AdConfigProto.AdConfigItem pbItem : config.getAdConfigList()) {
            PositionConfigBean.AdConfigItem item = new PositionConfigBean.AdConfigItem();
            item.sourceType = pbItem.getSourceType();
            item.adId = pbItem.getAdId();
            item.priority = pbItem.getPriority();
            item.weight = pbItem.getWeight();
            item.adType = pbItem.getAdType();
            item.ecpm = pbItem.getEcpm();
            item.bidMode = pbItem.getBidMode();
            items.add(item);
        }
        bean.setAdConfig(items);
        return bean;
    }
}
