package com.elravo.sdk.db;

/**
 * 一条本地广告事件记录：广告位、事件名、代码位、标题与描述、时间。
 */
public class AdEventRecord {
    public final String slotKey;
    public final String event;
    public final String placementId;
    public final String title;
    public final String description;
    public final long time = System.currentTimeMillis();

    public AdEventRecord(String slotKey, String event, String placementId, String title, String description) {
        this.slotKey = slotKey;
        this.event = event;
        this.placementId = placementId;
        this.title = title;
        this.description = description;
    }
}
