/*
 * Decides whether to skip a CSJ ad request by randomly dropping a set share of the requests whose
 * bid id is blacklisted, for configured slot ids only. checkFrequency returns 0 to let a request
 * through and 5 to skip it. onRequestFinished keeps the shared blacklist: it adds the bid id when
 * the error code and message match the policy, and removes it on any other result. Both paths call
 * resetBlacklistIfNewDay before they touch the blacklist. Nothing filters or records until
 * setConfig gets a non-empty list.
 */
package com.talratra.guang.adsource.mediatomsource;

import android.text.TextUtils;

import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

@SuppressWarnings({"FieldCanBeLocal", "unused"})
public class AdFrequencyFilter implements AdFilter {
    // ================ 20001无填充策略 ====================
    // CSJ代码位返回20001限填充错误时，将该key加入黑名单；返回其他结果时移出黑名单。
    // 请求时，若代码位在配置的人群id内且key在黑名单中，则按配置概率跳过本次请求。
    // 黑名单跨天清空。
    private final int targetPositionId = 20001;
    // errMsg must equal this text exactly for a bid id to be blacklisted, so the error code alone
    // is not enough.
    private final String policyNote = "该代码位请求量过大且消耗过低，因此填充率控制在10%以内，该策略每日生效，如果当天该代码位的消耗上涨或请求量小于5000，则次日不会命中该策略";

    private List<String> filterIds; // 过滤人群id
    // Compared with Random.nextInt(100), which yields 0 to 99, so 0 never skips and 100 always
    // skips; with 30, draws 0 to 29 skip, about 30% of calls.
    private int filterPercent;   // 跳过的概率0-100

    // -1 means no day is recorded yet, so the first reset call only stores today and does not
    // clear.
    private int lastDay = -1;
    private Set<String> blacklist = new HashSet<>();
    private boolean enabled = false;

    @Override
    public int checkFrequency(String bidId, String sdkType, String slotId, boolean isBidding, boolean detectMode) {
        // 策略未开启时不过滤
        if (!enabled) {
            return 0;
        }
        // 1.只拦截CSJ代码位
        if(!"CSJ".equals(sdkType)) {
            return 0;
        }
        // Bidding and detect-mode requests are never skipped, even when their bid id is
        // blacklisted.
        if(isBidding || detectMode) {
            return 0;
        }
        if(TextUtils.isEmpty(slotId)) {
            return 0;
        }

        // 2. 指定生效人群，过滤没在人群中的
        if (filterIds == null || !filterIds.contains(slotId)) {
            return 0;
        }

        // 跨天时重置拦截名单列表
        resetBlacklistIfNewDay();

        // 3.判断是否在拦截名单上
        final String aKey = normalizeKey(bidId);
        // The blacklist is keyed by bidId, while the audience check above uses slotId.
        boolean isInBlacklist = blacklist.contains(aKey);
        if (isInBlacklist) {
            int randomValue = new Random().nextInt(100);
            if (randomValue < filterPercent) {
                // 应用黑名单，跳过本次请求
                AdLogger.getInstance().d("AdFrequency2", "限填充，上次在黑名单，命中过滤，" + bidId);
                return 5;
            }
            else {
                // 未命中过滤概率，不拦截
                AdLogger.getInstance().d("AdFrequency2", "限填充，上次在黑名单，没有命中过滤，" + bidId);
            }
        }
        return 0;
    }

    @Override
    public void onRequestStart(String bidId, String sdkType, String slotId) {

    }

    // 黑名单使用的key，目前直接使用原值
    private String normalizeKey(String adId) {
        return adId;
    }

    // 跨天时清空黑名单
    private void resetBlacklistIfNewDay() {
        // Only the day of the month is compared, so going from day 5 to day 6 clears the set and
        // moves lastDay to 6.
        int currentDay = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        if (lastDay == -1) {
            lastDay = currentDay;
        } else if (lastDay != currentDay) {
            blacklist.clear();
            lastDay = currentDay;
        }
    }

    @Override
    public void onRequestFinished(String sdkName, String bid, String slotId, int err, String errMsg) {
        // 策略未开启时不记录
        if (!enabled) {
            return;
        }

        // 1.只拦截CSJ代码位
        if(!"CSJ".equals(slotId)) {
            return;
        }

        // 2. 重置拦截名单列表
        resetBlacklistIfNewDay();

        // 3. 返回20001限填充错误则添加到黑名单
        if (err == targetPositionId && policyNote.equals(errMsg)) {
            // add returns false for a key already present, so a repeated limit error keeps the
            // entry and logs nothing.
            if (blacklist.add(normalizeKey(bid))) {
                AdLogger.getInstance().d("AdFrequency2", "限填充，加入黑名单，" + bid + "   " + sdkName);
            }
        } else {
            // 其他结果则移出黑名单
            if (blacklist.remove(normalizeKey(bid))) {
                AdLogger.getInstance().d("AdFrequency2", "限填充，离开黑名单，" + bid + "   " + sdkName + err + "  " + errMsg);
            }
        }
    }

    public void setConfig(int filledPercent, List<String> filledSlotIdList) {
        this.filterPercent = filledPercent;
        this.filterIds = filledSlotIdList;
        // A null or empty list disables both methods, but filterPercent and filterIds are still
        // stored; the list is kept by reference.
        this.enabled = filledSlotIdList != null && filledSlotIdList.size() > 0;
        AdLogger.getInstance().d("AdFrequency2", "策略2(20001无填充)：拿到配置" + filledPercent + "%跳过，过滤人群id："
            + (filledSlotIdList != null ? filledSlotIdList.toString() : "空") + "，" + (enabled ? "开启" : "关闭") + "策略过滤");
    }
}
