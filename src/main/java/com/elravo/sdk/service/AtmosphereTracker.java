package com.elravo.sdk.service;

/**
 * 氛围上报：上报地址与一条广告的位置信息（类型、adn、应用、广告位、下一档价格、代码位、会话、引擎）。
 */
public class AtmosphereTracker implements EventTracker {
    private final String url;
    private int type;
    private int adnId;
    private String appKey;
    private String slotKey;
    private double nextPrice;
    private String placementId;
    private String sessionId;
    private String engineId;

    public AtmosphereTracker(String url) {
        this.url = url;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setAdnId(int adnId) {
        this.adnId = adnId;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public void setSlotKey(String slotKey) {
        this.slotKey = slotKey;
    }

    public void setNextPrice(double nextPrice) {
        this.nextPrice = nextPrice;
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setEngineId(String engineId) {
        this.engineId = engineId;
    }
}
