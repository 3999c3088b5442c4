package com.talratra.guang.adsource.mediatomsource;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonBeanParser2 {

    public static BlackPkgBean parseBlackPkgBean(String content) {
        if (TextUtils.isEmpty(content)) {
            return null;
        }

        BlackPkgBean blackPkgBean = new BlackPkgBean();
        try {
            JSONObject jsonObject = new JSONObject(content);
            blackPkgBean.pkgNames = parseStringList(jsonObject.optJSONArray("pkgNames"));
            blackPkgBean.pkgNamesTest = parseStringList(jsonObject.optJSONArray("pkgNamesTest"));
            blackPkgBean.marketPkgNames = parseStringList(jsonObject.optJSONArray("marketPkgNames"));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (AdSdk.isDebugMode()) {
            Logger4.log("ygsdk_USER", "数据转换BlackPkgBean ： " + JSON.toJSONString(blackPkgBean),
                    2);
        }

        return blackPkgBean;
    }

    public static DeviceActivateBean parseDeviceActivateBean(JSONObject data) {
        DeviceActivateBean deviceActivateBean = new DeviceActivateBean();
        if (data != null) {
            fillPrejudgeNatureBean(deviceActivateBean, data);
            deviceActivateBean.status = data.optBoolean("mStatus", false);
            deviceActivateBean.city = data.optString("city");
            deviceActivateBean.province = data.optString("province");
            deviceActivateBean.winningIdea = data.optString("winningIdea");
            deviceActivateBean.marketingPlatform = data.optString("marketingPlatform");
            deviceActivateBean.cancelAccount = data.optBoolean("isCancelAccount", false);
            deviceActivateBean.canCancel = data.optBoolean("isCanCancel", false);
            if (data.has("applyCancelTime")) {
                deviceActivateBean.applyCancelTime = data.optLong("applyCancelTime", 0L);
            }
            deviceActivateBean.showNotice = data.optBoolean("isShowNotice", false);
            deviceActivateBean.noticeContent = data.optString("noticeContent");
            deviceActivateBean.noticeTitle = data.optString("noticeTitle");
            deviceActivateBean.customizeCodeList =
                    parseStringList(data.optJSONArray("customizeCodeList"));
            deviceActivateBean.materialId = data.optString("materialId");
            deviceActivateBean.materialAccountId = data.optString("materialAccountId");
        }

        if (AdSdk.isDebugMode()) {
            Logger4.log("ygsdk_USER", "数据转换DeviceActivateBean ： " + JSON.toJSONString(deviceActivateBean),
                    2);
        }

        return deviceActivateBean;
    }

    private static List<String> parseStringList(JSONArray jsonArray) {
        List<String> pkgNames = new ArrayList<>();
        if (jsonArray != null && jsonArray.length() > 0) {
            for (int i = 0; i < jsonArray.length(); i++) {
                String optString = jsonArray.optString(i);
                if (!TextUtils.isEmpty(optString)) {
                    pkgNames.add(optString);
                }
            }
        }
        return pkgNames;
    }

    public static PrejudgeNatureBean parsePrejudgeNatureBean(JSONObject data) {
        PrejudgeNatureBean prejudgeNatureBean = new PrejudgeNatureBean();
        fillPrejudgeNatureBean(prejudgeNatureBean, data);
        if (AdSdk.isDebugMode()) {
            Logger4.log("ygsdk_USER", "数据转换PrejudgeNatureBean ： " + JSON.toJSONString(prejudgeNatureBean),
                    2);
        }
        return prejudgeNatureBean;
    }

    private static void fillPrejudgeNatureBean(PrejudgeNatureBean prejudgeNatureBean, JSONObject data) {
        if (data == null) {
            return;
        }

        prejudgeNatureBean.activityChannel = data.optString("activityChannel");
        prejudgeNatureBean.natureChannel = data.optBoolean("isNatureChannel", true);
        prejudgeNatureBean.attributionType = data.optInt("attributionType", 0);
        prejudgeNatureBean.attributionCount = data.optInt("attributionCount", 1);
        prejudgeNatureBean.secondaryAttribution =
                parseSecondaryAttributionBean(data.optJSONObject("secondaryAttribution"));
        prejudgeNatureBean.attributionSuccess = data.optBoolean("isAttributionSuccess", false);
        prejudgeNatureBean.currentCity = data.optString("currentCity");
        prejudgeNatureBean.currentCityIsBlack = data.optBoolean("currentCityIsBlack", false);
        prejudgeNatureBean.packageNameList = parseStringList(data.optJSONArray("packageNameList"));
        prejudgeNatureBean.tongdunTimeout = data.optLong("tongdunTimeout", 0);
    }

    private static SecondaryAttributionBean parseSecondaryAttributionBean(JSONObject data) {
        if (data == null) {
            return null;
        }

        SecondaryAttributionBean secondaryAttributionBean = new SecondaryAttributionBean();
        secondaryAttributionBean.reCallState = data.optBoolean("reCallState", false);
        secondaryAttributionBean.reCallTime = data.optLong("reCallTime", 0);
        return secondaryAttributionBean;
    }

}
