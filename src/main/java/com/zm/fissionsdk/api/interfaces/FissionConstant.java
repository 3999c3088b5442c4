package com.zm.fissionsdk.api.interfaces;

/**
 * 裂变SDK常量
 */
public interface FissionConstant {

    /**
     * Error code 0 is paired with the message below for a null or empty response.
     */
    int CODE_IN_VILDE= 0;
    String RESPONSE_IN_VILDE= "response is null or empty";

    /**
     * 原生广告
     */
    int SLOT_TYPE_NATIVE=1;
    /**
     * 开屏广告
     */
    int SLOT_TYPE_SPLASH=2;
    /**
     * 插屏广告
     */
    int SLOT_TYPE_INTERSTITIAL=3;
    /**Banner*/
    int SLOT_TYPE_BANNER=4;
    /**
     * 激励视频
     */
    int SLOT_TYPE_REWARD_VIDEO =5;


    int NET_TYPE_ETHERNET=1;        //有线连接
    int NET_TYPE_WIFI=2;            //WIFI连接及热点连接
    /**
     * Value 3 sits between WIFI and 2G, so a larger number does not always mean a newer cellular
     * generation.
     */
    int NET_TYPE_CELLULAR_UNKNOWN=3;//无法识别的蜂窝网络
    int NET_TYPE_CELLULAR_2G=4;     //2G蜂窝网络
    int NET_TYPE_CELLULAR_3G=5;     //3G蜂窝网络
    int NET_TYPE_CELLULAR_4G=6;     //4G蜂窝网络
    int NET_TYPE_CELLULAR_5G=7;     //5G蜂窝网络

    /**
     * Carrier values are not in listed order: telecom is 2 and unicom is 3. Compare against the
     * constants, never the position.
     */
    int CARRIER_MOBILE=1;           //中国移动
    int CARRIER_UNICOM=3;           //中国联通
    int CARRIER_TELECOM=2;          //中国电信

    //用于填充视频播放类型字段
    int  VIDEO_PLAY_AUTO =1;      //自动播放
    int  VIDEO_PLAY_MANUAL =2;    //手动播放
    int  VIDEO_PLAY_WIFI =3;      //仅在WIFI网络下自动播放

    //用于填充视频播放颜色主题字段：
    int VIDEO_THEME_BLACK=0;      //黑色
    /**
     * Theme and fit values start at 0, while slot, style and device types start at 1.
     */
    int VIDEO_THEME_WHITE=1;      //白色
    int VIDEO_THEME_TRANSPARENT=2;//透明

    //用于填充视频播放窗口扩展样式模式：
    int VIDEO_FIT_CENTER=0;       //保持画面原比例不变，进行适配填充
    int VIDEO_CENTER_CROP=1;      //按照原比例等比例填充适配手机屏幕，大小边可能被裁掉
    int VIDEO_FIT_XY=2;           //画面拉伸填充手机屏幕

    // 样式类型常量
    /**
     * 按钮样式
     */
    int TYPE_BUTTON=1;
    /**
     * 卡片样式
     */
    int TYPE_CARD=2;
    /**
     * 自适应样式
     */
    int TYPE_SMART=3;

    /**
     * 全屏样式
     */
    int TYPE_FULL=4;

    //用于填充终端设备类型：
    int DEVICE_TYPE_PHONE=1;      //手机
    int DEVICE_TYPE_TABLET=2;     //平板
    int DEVICE_TYPE_TV=3;         //电视
    int DEVICE_TYPE_PC=4;         //PC


    /**
     * 大版式
     */
    int NATIVE_EXPRESS_TYPE_LARGE =1;
}
