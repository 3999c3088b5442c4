package com.talratra.guang.adsource.mediatomsource;

import java.util.List;

/**
 * 包名黑名单与应用市场包名（JsonBeanParser2 填充）
 */
public class BlackPkgBean {
    public List<String> pkgNames;
    public List<String> pkgNamesTest;
    public List<String> marketPkgNames;
}
