package com.elravo.sdk.business.config.server;

/**
 * 广告位下一个 adn 节点的配置：adn、代码位、是否保底等。
 */
public class AdnConfig {
    private String slotKey;
    private int adnId;
    private int realAdnId;
    private String adnName;
    private String placementId;
    private boolean insurance;

    public AdnConfig(String slotKey, int adnId, String adnName, String placementId) {
        this.slotKey = slotKey;
        this.adnId = adnId;
        this.realAdnId = adnId;
        this.adnName = adnName;
        this.placementId = placementId;
    }

    public String getSlotKey() {
        return slotKey;
    }

    public int getAdnId() {
        return adnId;
    }

    public String getAdnIdStr() {
        return String.valueOf(adnId);
    }

    /** 实际的 adn（聚合节点下真正出广告的 adn），默认同 adnId。 */
    public int getRealAdnId() {
        return realAdnId;
    }

    public void setRealAdnId(int realAdnId) {
        this.realAdnId = realAdnId;
    }

    public String getAdnName() {
        return adnName;
    }

    public String getPlacementId() {
        return placementId;
    }

    public boolean isInsurance() {
        return insurance;
    }

    public void setInsurance(boolean insurance) {
        this.insurance = insurance;
    }

    /** 节点标识：广告位 + adn + 代码位。 */
    public String getIdentifier() {
        return slotKey + "_" + adnId + "_" + placementId;
    }

    private boolean reportable = true;

    /** 该节点的请求是否上报统计。 */
    public boolean isReportable() {
        return reportable;
    }

    public void setReportable(boolean reportable) {
        this.reportable = reportable;
    }
}
