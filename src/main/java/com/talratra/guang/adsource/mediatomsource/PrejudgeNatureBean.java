package com.talratra.guang.adsource.mediatomsource;

import java.util.List;

/**
 * 归因预判结果（JsonBeanParser2 填充）：是否自然量、归因类型与次数、二次归因、当前城市等
 */
public class PrejudgeNatureBean {
    public String activityChannel;
    public boolean natureChannel;
    public int attributionType;
    public int attributionCount;
    public SecondaryAttributionBean secondaryAttribution;
    public boolean attributionSuccess;
    public String currentCity;
    public boolean currentCityIsBlack;
    public List<String> packageNameList;
    public long tongdunTimeout;
}
