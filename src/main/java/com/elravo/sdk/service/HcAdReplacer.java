/*
 * Gives hc ads a random chance to take a winning position from third-party ads in one request's
 * ranked adapter list. replaceWithHc runs only when the slot's hc bid switch is 1. It treats
 * non-hc ads within the first requestCount positions as winners and hc ads from position
 * requestCount onward as losers. For each winner, pickReplacement tries losers of equal priority
 * in list order against a rate from calcReplaceRate, and a success swaps the two in the caller's
 * list.
 */
package com.elravo.sdk.service;

import androidx.annotation.Nullable;

import com.elravo.logger.util.RunLog;
import com.elravo.sdk.business.adn.adapter.AdnAdapter;
import com.elravo.sdk.business.engine.AdRequest;
import com.elravo.sdk.util.AdKeyUtil;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class HcAdReplacer {
    private static final String TAG = "nasc-s";

    /**
     * 为三方广告挑选优先级相同、且随机竞拍胜出的hc广告，没有则返回null
     */
    private static AdnAdapter pickReplacement(AdRequest fetchRequest, AdnAdapter third, List<AdnAdapter> hcAdList) {
        // The exponent comes from slot config as a string with default 3 and is parsed through
        // BigDecimal, so a non-numeric value throws NumberFormatException.
        double param = new BigDecimal(fetchRequest.getAdContext().getSdkConfig().getSlotString(third.getAdnInfo().getSlotKey(), "hc_bid_game_score_var", "3")).doubleValue();
        for (AdnAdapter hcAd : hcAdList) {
            if (third.getAdData().getPriority() != hcAd.getAdData().getPriority()) {
                //如果广告的优先级不同，也不会进行平权竞拍
                RunLog.i(TAG, fetchRequest.getSlotKey() + " replace third ad fail because priority different: " + third.hashCode() + " != " + hcAd.hashCode());
                continue;
            }

            double replaceRate = calcReplaceRate(third, hcAd,param);
            // Exponent and rate are written onto every same-priority candidate tried, including
            // ones that then lose the draw.
            hcAd.getAdData().put(1118, new BigDecimal(Double.toString(param)).toString());
            hcAd.getAdData().put(1119, new BigDecimal(Double.toString(replaceRate)).toString());
            double random = Math.random();
            RunLog.i(TAG, fetchRequest.getSlotKey()
                    + " replace thirdAd ad " + third.getAdnInfo().getPlacementId() + " " + third.hashCode()
                    + " by hc ad " + hcAd.getAdnInfo().getPlacementId() + " " + hcAd.hashCode()
                    + " param = " + param
                    + " rate = " + replaceRate
                    + " random = " + random
                    + " so " + (random < replaceRate ? "success" : "fail"));
            // Math.random is in [0, 1), so a rate of 0 never wins; the first winner is returned
            // and later candidates are not tried.
            if (random < replaceRate) {
                return hcAd;
            }
        }
        return null;
    }

    private static boolean isHcBidEnabled(AdRequest fetchRequest) {
        return fetchRequest.getAdContext().getSdkConfig().getSlotInt(fetchRequest.getSlotKey(), "hc_bid_game_enable", 0) == 1;
    }

    /**
     * Returns null when the feature is off or either candidate list is empty. Otherwise it returns
     * the displaced third ads, possibly none, after reordering adapterList in place.
     */
    @Nullable
    public static List<AdnAdapter> replaceWithHc(AdRequest fetchRequest, List<AdnAdapter> adapterList) {
        if (!isHcBidEnabled(fetchRequest)) {
            return null;
        }
        RunLog.i(TAG, fetchRequest.getSlotKey() + " start service");

        List<AdnAdapter> winnerThirdAdList = selectThirdAds(fetchRequest, adapterList);//选出胜出的三方广告列表，用于平权
        if (winnerThirdAdList.isEmpty()) {
            RunLog.i(TAG, fetchRequest.getSlotKey() + " service stop because win third ads is empty");
            return null;//如果没有胜出，直接退出
        }
        List<AdnAdapter> hcAdList = selectHcAds(fetchRequest, adapterList);
        if (hcAdList.isEmpty()) {
            RunLog.i(TAG, fetchRequest.getSlotKey() + " service stop because loss hc ads is empty");
            return null;//如果没有落败的hc广告，直接退出
        }

        for (AdnAdapter third : winnerThirdAdList) {
            RunLog.i(TAG, fetchRequest.getSlotKey() + " wait replace third ad: " + third.getAdnInfo().getAdnId() + " " + third.getAdnInfo().getPlacementId() + " " + third.getAdData().getPrice()
                    + " code= " + third.hashCode());
        }
        for (AdnAdapter hcAd : hcAdList) {
            RunLog.i(TAG, fetchRequest.getSlotKey() + " wait replace hc ad: " + hcAd.getAdnInfo().getAdnId() + " " + hcAd.getAdnInfo().getPlacementId() + " " + hcAd.getAdData().getPrice()
                    + " code = " + hcAd.hashCode());
        }

        List<AdnAdapter> replaceThirdList = new ArrayList<>();
        for (AdnAdapter third : winnerThirdAdList) {
            //寻找是否存在优先级相同的，且胜出的广告
            AdnAdapter replacement = pickReplacement(fetchRequest, third, hcAdList);
            if (replacement != null) {
                //如果发现有胜出的hc广告则执行替换
                hcAdList.remove(replacement);
                // The winning hc ad has just left the pool, so each hc ad replaces at most one
                // third ad. The swap puts the hc ad in the third ad's winning slot and the third
                // ad in the hc ad's old position.
                Collections.swap(adapterList, adapterList.indexOf(replacement), adapterList.indexOf(third));
                replaceThirdList.add(third);
            }
        }

        for (AdnAdapter adapter : adapterList) {
            RunLog.i(TAG, fetchRequest.getSlotKey() + " service stop result is " + adapter.getAdnInfo().getPlacementId() + " " + adapter.getAdData().getPrice()
                    + " " + adapter.getAdData().getResultTag() + " code= " + adapter.hashCode());
        }

        return replaceThirdList;

    }

    private static List<AdnAdapter> selectThirdAds(AdRequest fetchRequest, List<AdnAdapter> adapterList) {
        int requestCount = fetchRequest.getRequestInfo().getRequestCount();
        List<AdnAdapter> thirdAdList = new ArrayList<>();
        // The bound is capped at the list size, so a short list is not read past its end.
        for (int i = 0; i < Math.min(requestCount, adapterList.size()); i++) {
            AdnAdapter adapter = adapterList.get(i);
            if (AdKeyUtil.isHcAdn(adapter.getAdnInfo().getAdnId())) {
                continue;
            }
            thirdAdList.add(adapter);
        }
        return thirdAdList;
    }

    private static List<AdnAdapter> selectHcAds(AdRequest fetchRequest, List<AdnAdapter> adapterList) {
        int requestCount = fetchRequest.getRequestInfo().getRequestCount();
        List<AdnAdapter> hcAdList = new ArrayList<>();
        // Starting at requestCount keeps hc ads already in winning positions out of the pool; if
        // requestCount is at least the list size the result is empty.
        for (int i = requestCount; i < adapterList.size(); i++) {
            AdnAdapter adapter = adapterList.get(i);
            if (!AdKeyUtil.isHcAdn(adapter.getAdnInfo().getAdnId())) {
                continue;
            }
            hcAdList.add(adapter);
        }
        return hcAdList;
    }

    /**
     * Computes hcPrice^param / (hcPrice^param + thirdPrice^param), rounding the sum and the
     * quotient half-up to six decimals. Example with param 3, hc price 2 and third price 4: scores
     * 8 and 64, sum 72, rate 8 / 72 = 0.111111.
     */
    private static double calcReplaceRate(AdnAdapter third, AdnAdapter hcAd,double param) {
        double hcScore = Math.pow(BigDecimal.valueOf(hcAd.getAdData().getPrice()).doubleValue(), param);
        double thirdScore = Math.pow(BigDecimal.valueOf(third.getAdData().getPrice()).doubleValue(), param);
        // Math.pow gives NaN, for example, for a negative price with a non-whole exponent, and
        // such pairs get rate 0.
        if (Double.isNaN(hcScore) || Double.isNaN(thirdScore)) {
            return 0;
        }
        BigDecimal y = new BigDecimal(hcScore).add(new BigDecimal(thirdScore)).setScale(6, RoundingMode.HALF_UP);
        BigDecimal px = new BigDecimal(0);
        // Both scores zero, for example both prices 0 with a positive exponent, would leave
        // nothing to divide by, so the rate is 0.
        if (y.compareTo(px) == 0) {
            return 0;
        }


        double z = new BigDecimal(hcScore).divide(y, 6, RoundingMode.HALF_UP).doubleValue();
        return z;
    }
}
