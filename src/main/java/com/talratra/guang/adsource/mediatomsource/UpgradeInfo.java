/*
 * Request parameters that add an upgrade version code and the package name to the base app id and
 * token.
 */
package com.talratra.guang.adsource.mediatomsource;

public final class UpgradeInfo extends BaseRequestParams {
    public UpgradeInfo(String appId, String userToken, int upgradeVersionCode, String packageName) {
        super(appId, userToken);
        put("upgrade_ver_code", upgradeVersionCode);
        put("from", packageName);
    }
}
