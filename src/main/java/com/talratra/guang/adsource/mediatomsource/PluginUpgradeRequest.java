/*
 * Builds upgrade request parameters by adding the plugin URL and target version code to the base
 * app id and extra parameters.
 */
package com.talratra.guang.adsource.mediatomsource;

import java.util.HashMap;

public final class PluginUpgradeRequest extends BaseRequestParams {

    public PluginUpgradeRequest(int upgradeVerCode, String appId, String pluginUrl, HashMap extra) {
        super(appId, extra);

        put("plugin_url", pluginUrl);
        put("upgrade_ver_code", upgradeVerCode);
    }
}
