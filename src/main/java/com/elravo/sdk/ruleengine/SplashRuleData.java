/*
 * JSON-mapped history of splash loads and shows, plus last modified and last request times, each
 * stored under the short key given in its JSONField.
 */
package com.elravo.sdk.ruleengine;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class SplashRuleData {

    /**
     * One load entry: whether it finished and its read time.
     */
    public static class LoadRecord {
        @JSONField(name = "f")
        public boolean finished;
        @JSONField(name = "r_t")
        public long readTime;
    }

    /**
     * One show entry: its start time and elapsed value.
     */
    public static class ShowRecord {
        @JSONField(name = "s_t")
        public long startTime;
        @JSONField(name = "e")
        public double elapsed;
    }

    @JSONField(name = "f_i_l")
    public List<LoadRecord> fileInfos;
    @JSONField(name = "s_i_l")
    public List<ShowRecord> slotInfos;
    @JSONField(name = "l_m_t")
    public long lastModifiedTime;
    @JSONField(name = "l_r_t")
    public long lastRequestTime;

}
