package com.talratra.guang.adsource.mediatomsource;

import android.text.TextUtils;

import java.util.List;

/**
 * 广告位维度的一次请求/展示统计（M_get、M_show 等事件的数据）。
 */
public class AdPositionStatistics {

    private String sessionId;
    private Integer fillFlag;
    private String adPosId;
    private String adScene;
    private String adPosName;
    private int adPosType;
    private String adPosTypeName;
    private String virtualAdPosId;
    private String virtualAdPosName;
    private String stgId;
    private String stgName;
    private String crowdPackId;
    private int isCache;
    private int adEcpmNumber;
    private double adEcpmReal;
    private boolean success;
    private int resultCode;
    private String resultInfo;
    private int errorType;
    private long unitTake;
    private long preTake;
    private String stgFeed;
    private List<String> showFeed;
    private List<String> loadFeed;
    private int fillFeed;
    private int autoStgType;
    private long take;
    private int isFill;
    private String bidRange;
    private double bidEcpm;
    private String bidSourceId;
    private int fillStage;
    private String autoStg;

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public Integer getFillFlag() {
        return fillFlag;
    }

    public void setFillFlag(Integer fillFlag) {
        this.fillFlag = fillFlag;
    }

    public String getAdPosId() {
        return adPosId;
    }

    public void setAdPosId(String adPosId) {
        this.adPosId = adPosId;
    }

    public String getAdScene() {
        return adScene;
    }

    public void setAdScene(String adScene) {
        this.adScene = adScene;
    }

    public String getAdPosName() {
        return adPosName;
    }

    public void setAdPosName(String adPosName) {
        this.adPosName = adPosName;
    }

    public int getAdPosType() {
        return adPosType;
    }

    public void setAdPosType(int adPosType) {
        this.adPosType = adPosType;
    }

    public String getAdPosTypeName() {
        return adPosTypeName;
    }

    public void setAdPosTypeName(String adPosTypeName) {
        this.adPosTypeName = adPosTypeName;
    }

    public String getVirtualAdPosId() {
        return virtualAdPosId;
    }

    public void setVirtualAdPosId(String virtualAdPosId) {
        this.virtualAdPosId = virtualAdPosId;
    }

    public String getVirtualAdPosName() {
        return virtualAdPosName;
    }

    public void setVirtualAdPosName(String virtualAdPosName) {
        this.virtualAdPosName = virtualAdPosName;
    }

    public String getStgId() {
        return stgId;
    }

    public void setStgId(String stgId) {
        this.stgId = stgId;
    }

    public String getStgName() {
        return stgName;
    }

    public void setStgName(String stgName) {
        this.stgName = stgName;
    }

    public String getCrowdPackId() {
        return crowdPackId;
    }

    public void setCrowdPackId(String crowdPackId) {
        this.crowdPackId = crowdPackId;
    }

    public int getIsCache() {
        return isCache;
    }

    public void setIsCache(int isCache) {
        this.isCache = isCache;
    }

    public int getAdEcpmNumber() {
        return adEcpmNumber;
    }

    public void setAdEcpmNumber(int adEcpmNumber) {
        this.adEcpmNumber = adEcpmNumber;
    }

    public double getAdEcpmReal() {
        return adEcpmReal;
    }

    public void setAdEcpmReal(double adEcpmReal) {
        this.adEcpmReal = adEcpmReal;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public int getResultCode() {
        return resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public String getResultInfo() {
        return resultInfo;
    }

    public void setResultInfo(String resultInfo) {
        this.resultInfo = resultInfo;
    }

    public int getErrorType() {
        return errorType;
    }

    public void setErrorType(int errorType) {
        this.errorType = errorType;
    }

    public long getUnitTake() {
        return unitTake;
    }

    public void setUnitTake(long unitTake) {
        this.unitTake = unitTake;
    }

    public long getPreTake() {
        return preTake;
    }

    public void setPreTake(long preTake) {
        this.preTake = preTake;
    }

    public String getStgFeed() {
        return stgFeed;
    }

    public void setStgFeed(String stgFeed) {
        this.stgFeed = stgFeed;
    }

    public List<String> getShowFeed() {
        return showFeed;
    }

    public void setShowFeed(List<String> showFeed) {
        this.showFeed = showFeed;
    }

    public List<String> getLoadFeed() {
        return loadFeed;
    }

    public void setLoadFeed(List<String> loadFeed) {
        this.loadFeed = loadFeed;
    }

    public int getFillFeed() {
        return fillFeed;
    }

    public void setFillFeed(int fillFeed) {
        this.fillFeed = fillFeed;
    }

    public int getAutoStgType() {
        return autoStgType;
    }

    public void setAutoStgType(int autoStgType) {
        this.autoStgType = autoStgType;
    }

    public long getTake() {
        return take;
    }

    public void setTake(long take) {
        this.take = take;
    }

    public int getIsFill() {
        return isFill;
    }

    public void setIsFill(int isFill) {
        this.isFill = isFill;
    }

    public String getBidRange() {
        return bidRange;
    }

    public void setBidRange(String bidRange) {
        this.bidRange = bidRange;
    }

    public double getBidEcpm() {
        return bidEcpm;
    }

    public void setBidEcpm(double bidEcpm) {
        this.bidEcpm = bidEcpm;
    }

    public String getBidSourceId() {
        return bidSourceId;
    }

    public void setBidSourceId(String bidSourceId) {
        this.bidSourceId = bidSourceId;
    }

    public int getFillStage() {
        return fillStage;
    }

    public void setFillStage(int fillStage) {
        this.fillStage = fillStage;
    }

    public String getAutoStg() {
        return autoStg;
    }

    public void setAutoStg(String autoStg) {
        this.autoStg = autoStg;
    }

    /**
     * 把广告源序列拼成以逗号分隔的文本，空列表返回空串。
     */
    public String formatFeed(List<String> feed) {
        if (feed == null || feed.isEmpty()) {
            return "";
        }
        return TextUtils.join(",", feed);
    }
}
