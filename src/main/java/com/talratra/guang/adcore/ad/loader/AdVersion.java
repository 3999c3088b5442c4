/*
 * Fixed table of ad source modules. Each constant holds the fully qualified name of that module's
 * BuildConfig class plus an integer target code and a dotted target name, all read back through
 * plain getters. Values are set at compile time and the enum holds no mutable state.
 */
package com.talratra.guang.adcore.ad.loader;

public enum AdVersion {
    CSJ("com.talratra.guang.adsource.csjsource.BuildConfig", 250, "2.5.0.2"),
    GDT("com.talratra.guang.adsource.gdtsource.BuildConfig", 250, "2.5.0.2"),
    KuaiShou("com.talratra.guang.adsource.kuaishousource.BuildConfig", 204, "2.0.4.1"),
    MOBVISTA("com.talratra.guang.adsource.mobvistasource.BuildConfig", 250, "2.0.0.2"),
    AdTalk("com.talratra.guang.adsource.adtalksource.BuildConfig", 200, "2.0.0"),
    BAIDU("com.talratra.guang.adsource.baidusource.BuildConfig", 200, "2.0.0"),
    HongYi("com.talratra.guang.adsource.hongyisource.BuildConfig", 200, "2.0.0"),
    OneWay("com.talratra.guang.adsource.onewaysource.BuildConfig", 200, "2.0.0"),
    Plb("com.talratra.guang.adsource.plbsource.BuildConfig", 200, "2.0.0"),
    Sigmob("com.talratra.guang.adsource.sigmobsource.BuildConfig", 250, "2.5.0.2"),
    TongWan("com.talratra.guang.adsource.tongwansource.BuildConfig", 200, "2.0.0"),
    Tuia("com.talratra.guang.adsource.tuiasource.BuildConfig", 200, "2.0.0"),
    /**
     * TuiaFox reuses Tuia's BuildConfig class name, so that string alone does not tell these two
     * constants apart.
     */
    TuiaFox("com.talratra.guang.adsource.tuiasource.BuildConfig", 200, "2.0.0"),
    Vloveplay("com.talratra.guang.adsource.vloveplaysource.BuildConfig", 200, "2.0.0"),
    WangMai("com.talratra.guang.adsource.wangmaisource.BuildConfig", 200, "2.0.0"),
    YiXuan("com.talratra.guang.adsource.yixuansource.BuildConfig", 200, "2.0.0"),
    MUSTANG("com.talratra.guang.adsource.mustangsource.BuildConfig", 200, "2.0.0"),
    CSJMediation("com.talratra.guang.adsource.csjmediationsource.BuildConfig", 200, "2.0.0"),
    CSJGame("com.talratra.guang.adsource.csjgame.BuildConfig", 200, "2.0.0"),
    KLEIN("com.talratra.guang.adsource.kleinsource.BuildConfig", 200, "2.0.0"),
    TopOn("com.talratra.guang.adsource.toponsource.BuildConfig", 200, "2.0.0"),
    Inmobi("com.talratra.guang.adsource.inmobi.BuildConfig", 200, "2.0.0"),
    Bingomobi("com.talratra.guang.adsource.bingomobisource.BuildConfig", 200, "2.0.0"),
    IQiYi("com.talratra.guang.adsource.iqiyisource.BuildConfig", 200, "2.0.0"),
    Qiooh("com.talratra.guang.adsource.qihoo360.BuildConfig", 200, "2.0.0"),
    MobTech("com.talratra.guang.adsource.mobtech.BuildConfig", 200, "2.0.0"),
    OPPO("com.talratra.guang.adsource.opposource.BuildConfig", 200, "2.0.0"),
    VIVO("com.talratra.guang.adsource.vivosource.BuildConfig", 200, "2.0.0"),
    TANX("com.talratra.guang.adsource.tanxsource.BuildConfig", 200, "2.0.0"),
    ZJ("com.talratra.guang.adsource.zhongjiansource.BuildConfig", 200, "2.0.0"),
    METEOR("com.talratra.guang.adsource.meteorsource.BuildConfig", 200, "2.0.0");

    /**
     * Kept as a string rather than a class reference, so this enum compiles without the named
     * source module on the classpath.
     */
    private final String mBuildConfigName;
    private final int mTargetCode;
    private final String mTargetName;

    /**
     * Enum constructors are implicitly private; every constant above supplies all three values.
     */
    AdVersion(String buildConfigName, int targetCode, String targetName) {
        this.mBuildConfigName = buildConfigName;
        this.mTargetCode = targetCode;
        this.mTargetName = targetName;
    }

    public String getBuildConfigName() {
        return mBuildConfigName;
    }

    public int getTargetCode() {
        return mTargetCode;
    }

    public String getTargetName() {
        return mTargetName;
    }
}
