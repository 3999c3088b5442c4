/*
 * Stamps loaders whose source type is "CSJ" with one shared cache tag and cache time, and leaves
 * all other loaders as they are. tagLoader handles one loader and, if no key was given, takes the
 * first CSJ loader's position id as the key for every later one. tagLoaders walks a group's linked
 * loader list and applies whatever key is held at that moment.
 */
package com.talratra.guang.adsource.mediatomsource;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 为穿山甲（CSJ）的加载器设置统一的缓存标记和缓存时间
 *
 */
public class CsjCacheTagger {
    /**
     * Set once when the tagger is built, so every loader it stamps gets the same time.
     */
    private int cacheTime = TimeHelper.currentTime();

    /**
     * 构造时传入的缓存标记，为空时取首个被标记的穿山甲加载器的代码位
     */
    private String cacheKey=null;

    public CsjCacheTagger(String cacheKey) {
        this.cacheKey = cacheKey;
    }

    public void tagLoaders(AdGroupBase group, String cacheKey) {
        AdLoader i = group != null ? group.firstLoader : null;
        String csjSourceName = "CSJ";
        while (i != null) {
            if (csjSourceName.equals(
                i.getSource() != null ? i.getSource().getSourceType() : null)) {
                // Uses this.cacheKey, which is the constructor's key, or null until tagLoader has seen a CSJ loader.
                i.cacheTag = this.cacheKey;
                i.cacheTime = this.cacheTime;
            }

            i = i.getNextLoader();
        }
    }

    public void tagLoader(AdLoader loader) {
        if (loader == null) {
            return;
        }
        String csjSourceName = "CSJ";
        if (csjSourceName.equals(
            loader.getSource().getSourceType())) {
            if (cacheKey == null) {
                cacheKey = loader.getPositionId();
            }

            loader.cacheTag = this.cacheKey;
            loader.cacheTime = this.cacheTime;
        }
    }
}
