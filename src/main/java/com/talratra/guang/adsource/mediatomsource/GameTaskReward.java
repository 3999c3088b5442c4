package com.talratra.guang.adsource.mediatomsource;

/**
 * 增强红包一次任务的奖励：任务类型、奖励内容（红包个数、现金）和上报用的任务值
 */
public class GameTaskReward {
    private final int rewardType;
    private final RewardInfo rewardInfo;
    private final String reportValue;

    public GameTaskReward(int rewardType, RewardInfo rewardInfo, String reportValue) {
        this.rewardType = rewardType;
        this.rewardInfo = rewardInfo;
        this.reportValue = reportValue;
    }

    public int getRewardType() {
        return rewardType;
    }

    public RewardInfo getRewardInfo() {
        return rewardInfo;
    }

    public String getReportValue() {
        return reportValue;
    }

    /** 奖励内容：红包个数与现金（元） */
    public static class RewardInfo {
        private final int redBagAmount;
        private final double cashAmount;
        private final Detail detail;

        public RewardInfo(int redBagAmount, double cashAmount) {
            this(redBagAmount, cashAmount, -1L);
        }

        /** [recordId] 为服务端的奖励记录（看视频加领时交回） */
        public RewardInfo(int redBagAmount, double cashAmount, long recordId) {
            this.redBagAmount = redBagAmount;
            this.cashAmount = cashAmount;
            this.detail = new Detail(recordId, cashAmount);
        }

        /** 奖励金额（元），同 {@link #getCashAmount()} */
        public double getAmount() {
            return cashAmount;
        }

        public Detail getDetail() {
            return detail;
        }

        public int getRedBagAmount() {
            return redBagAmount;
        }

        public double getCashAmount() {
            return cashAmount;
        }
    }

    /** 奖励记录：服务端记录id与现金（元） */
    public static class Detail {
        private final long recordId;
        private final double cashAmount;

        public Detail(long recordId, double cashAmount) {
            this.recordId = recordId;
            this.cashAmount = cashAmount;
        }

        public long getRecordId() {
            return recordId;
        }

        public double getCashAmount() {
            return cashAmount;
        }
    }
}
