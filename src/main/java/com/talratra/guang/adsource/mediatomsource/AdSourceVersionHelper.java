/*
 * Answers version questions for ad sources keyed by source-type strings, in two separate ways.
 * getVersionInfo looks the key up in the fixed versionByName table and copies the AdVersion's
 * target code and name. For an unknown key it returns an empty VersionInfo (code 0, name null), so
 * it never returns null. loadVersionInfo instead reads the source's ReflectInfo from
 * AdSourceRegistry and memoizes it in cachedVersionInfo. preloadVersionInfo runs that lookup for
 * every key in the table.
 */
package com.talratra.guang.adsource.mediatomsource;

import androidx.annotation.NonNull;

import com.talratra.guang.adcore.ad.loader.AdVersion;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class AdSourceVersionHelper {
    public static final String VERSION_CODE = "VERSION_CODE";
    public static final String VERSION_NAME = "VERSION_NAME";
    public static final Map<String, AdVersion> versionByName = new HashMap();
    public static final Map<String, VersionInfo> cachedVersionInfo = new HashMap();

    public static final class VersionInfo {
        public int code;
        public String name;

        public int getCode() {
            return this.code;
        }

        public String getName() {
            return this.name;
        }
    }

    static {
        // Keys are matched exactly and case-sensitively, so callers must use these spellings, for
        // example "baidu" but "OPPO".
        versionByName.put("CSJ", AdVersion.CSJ);
        versionByName.put("GDT", AdVersion.GDT);
        versionByName.put("KuaiShou", AdVersion.KuaiShou);
        versionByName.put("mobvista", AdVersion.MOBVISTA);
        versionByName.put("baidu", AdVersion.BAIDU);
        versionByName.put("Sigmob", AdVersion.Sigmob);
        versionByName.put("Vloveplay", AdVersion.Vloveplay);
        versionByName.put("Mustang", AdVersion.MUSTANG);
        versionByName.put("CSJMediation", AdVersion.CSJMediation);
        versionByName.put("TopOn", AdVersion.TopOn);
        versionByName.put("bingomobi", AdVersion.Bingomobi);
        versionByName.put("OPPO", AdVersion.OPPO);
        versionByName.put("VIVO", AdVersion.VIVO);
        versionByName.put("tanx", AdVersion.TANX);
        versionByName.put("ZhongJian", AdVersion.ZJ);
        versionByName.put("meteor", AdVersion.METEOR);
    }

    @NonNull
    public static VersionInfo getVersionInfo(String sourceType) {
        VersionInfo versionInfo = new VersionInfo();
        AdVersion adVersion = versionByName.get(sourceType);
        if (adVersion == null) {
            return versionInfo;
        }
        versionInfo.code = adVersion.getTargetCode();
        versionInfo.name = adVersion.getTargetName();
        return versionInfo;
    }

    public static void preloadVersionInfo() {
        Iterator<String> it = versionByName.keySet().iterator();
        while (it.hasNext()) {
            loadVersionInfo(it.next());
        }
    }

    public static VersionInfo loadVersionInfo(String sourceType) {
        if (cachedVersionInfo.containsKey(sourceType)) {
            return cachedVersionInfo.get(sourceType);
        }
        // A missing registry entry yields null and is not cached, so a later call retries the
        // lookup; only found sources are memoized.
        ReflectInfo sourceInfo = AdSourceRegistry.getSourceInfo(sourceType);
        if (sourceInfo == null) {
            return null;
        }
        VersionInfo versionInfo = new VersionInfo();
        // The code comes from the registry entry's flags field and is independent of the AdVersion
        // target code that getVersionInfo reports for the same key.
        versionInfo.code = sourceInfo.flags;
        versionInfo.name = sourceInfo.name;
        cachedVersionInfo.put(sourceType, versionInfo);
        return versionInfo;
    }
}
