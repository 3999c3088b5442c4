package com.elravo.sdk.service;

import com.elravo.sdk.business.ad.AdData;
import com.elravo.sdk.business.config.server.ServerConfig;

/**
 * 交互服务（滑动、扩展点击、礼盒等）判断时用到的广告信息快照。
 */
public class AdServiceInfo {
    public String slotKey;
    public int adnId;
    public double price;
    public int createType;
    public int adType;
    public String accountId;
    public String hcDsp;
    public String industry;
    public String industry1;
    public String industry2;
    public String industry3;
    public String advertiser;
    public String firstCategory;
    public String secondCategory;
    public String thirdCategory;
    public String extraA;
    public String extraB;
    public String extraC;
    public String matchTag;
    public Integer ind1;
    public int mediaType;
    public int sdkOpenSlideTouch;
    public int scrollStyle;
    public int nativeShakeStyle;
    public int nativeShakeLogo;
    public AdData adData;
    public Object adAssets;
    public int sourceType;
    public int adnStatus;
    public int adStatus;
    public String adExtra;
    public int keyConfig;
    public int shakeLogo;

    public String getSlotKey() {
        return slotKey;
    }

    public int getAdnId() {
        return adnId;
    }

    public double getPrice() {
        return price;
    }

    public int getCreateType() {
        return createType;
    }

    public String getAccountId() {
        return accountId;
    }

    public String getHcDsp() {
        return hcDsp;
    }

    public String getIndustry() {
        return industry;
    }

    public String getIndustry1() {
        return industry1;
    }

    public String getIndustry2() {
        return industry2;
    }

    public String getIndustry3() {
        return industry3;
    }

    public String getAdvertiser() {
        return advertiser;
    }

    public Integer getInd1() {
        return ind1;
    }

    public int getMediaType() {
        return mediaType;
    }

    public int getSdkOpenSlideTouch() {
        return sdkOpenSlideTouch;
    }

    public int getScrollStyle() {
        return scrollStyle;
    }

    public int getNativeShakeStyle() {
        return nativeShakeStyle;
    }

    public int getNativeShakeLogo() {
        return nativeShakeLogo;
    }

    public AdData getAdData() {
        return adData;
    }

    public ServerConfig getServerConfig() {
        return ServiceLocator.getAdContext().getServerConfig();
    }

    public ServerConfig getSdkConfig() {
        return getServerConfig();
    }

    public ServerConfig getConfig() {
        return getServerConfig();
    }
}
