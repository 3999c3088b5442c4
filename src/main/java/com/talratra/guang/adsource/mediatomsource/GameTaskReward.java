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

        public RewardInfo(int redBagAmount, double cashAmount) {
            this.redBagAmount = redBagAmount;
            this.cashAmount = cashAmount;
        }

        public int getRedBagAmount() {
            return redBagAmount;
        }

        public double getCashAmount() {
            return cashAmount;
        }
    }
}
