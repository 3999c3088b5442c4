package com.talratra.guang.adsource.mediatomsource;

import java.util.ArrayList;
import java.util.List;

/**
 * 广告屏蔽关键词配置：命中关键词的素材不展示。scope：0 所有素材，1 有包名素材，2 无包名素材。
 */
public class BlockedKeywordsConfig {

    public List<String> keywords = new ArrayList<>();
    public int scope = -1;
    private boolean hasKeywords;

    public boolean isHasKeywords() {
        return hasKeywords;
    }

    public void setHasKeywords(boolean hasKeywords) {
        this.hasKeywords = hasKeywords;
    }

    /** 有关键词且屏蔽范围有效 */
    public boolean isValid() {
        return hasKeywords && keywords != null && !keywords.isEmpty() && scope >= 0 && scope <= 2;
    }
}
