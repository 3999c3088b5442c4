package com.fl.saas.common.saas.bean;

/**
 * 广告位配置下发的一个广告源：联盟 id、代码位、应用参数、出价与自定义联盟的 adapter 类名。
 */
public class AdSource {
    /** 联盟 id */
    public int adv_id;
    public int mAdv_id;
    public String tagid;
    public String mTagid;
    public String app_id;
    public String app_key;
    public String req_id;
    /** 自定义联盟的 adapter 类名，空时按 adv_id 取内置 adapter */
    public String customClassName;
    /** 自定义联盟的参数（JSON） */
    public String customParameJson;
    /** 出价（分） */
    public int price;
    /** 底价（分） */
    public int bidfloor;
    /** 1 为信息流模板广告展示后定时刷新 */
    public int refresh;
    /** 刷新间隔（秒） */
    public int refresh_time;
    /** 从缓存中取出的广告 */
    public boolean isPopCacheAd;

    /** 用于比较和回传的出价：有出价用出价，否则用底价。 */
    public int getAdvPrice() {
        return price > 0 ? price : bidfloor;
    }
}
