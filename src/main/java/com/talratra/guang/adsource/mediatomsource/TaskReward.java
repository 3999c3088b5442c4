package com.talratra.guang.adsource.mediatomsource;

import androidx.annotation.Nullable;

/**
 * 增强型红包游戏当前任务的进度：模式 1 按关卡（共 detail.total 关，当前第 currentIndex 关，
 * 到 threshold 关即可提现，skipped 为可跳过的关数），模式 2 为文字说明（detail.title）
 */
public class TaskReward {
    private final int mode;
    private final int currentIndex;
    private final int threshold;
    private final int skipped;
    @Nullable
    private final Detail detail;

    public TaskReward(int mode, int currentIndex, int threshold, int skipped, @Nullable Detail detail) {
        this.mode = mode;
        this.currentIndex = currentIndex;
        this.threshold = threshold;
        this.skipped = skipped;
        this.detail = detail;
    }

    public int getMode() {
        return mode;
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    public int getThreshold() {
        return threshold;
    }

    public int getSkipped() {
        return skipped;
    }

    @Nullable
    public Detail getDetail() {
        return detail;
    }

    /** 任务说明：总关数与标题 */
    public static class Detail {
        private final int total;
        private final String title;

        public Detail(int total, String title) {
            this.total = total;
            this.title = title;
        }

        public int getTotal() {
            return total;
        }

        public String getTitle() {
            return title;
        }
    }
}
