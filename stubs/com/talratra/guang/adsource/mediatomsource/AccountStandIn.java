/*
 * STAND-IN for the account / real-name service (AccountManager; the real sign-in backend cannot be
 * had). It knows no users: it answers only from what the caller entered. Real-name: an ID number is
 * accepted when it is a well-formed 18-character resident ID (check digit valid); the answer's
 * "adult" comes from the birth date in that number. Register it with
 * EnvironmentManager.registerService(AccountManager name, AccountStandIn.class).
 */
package com.talratra.guang.adsource.mediatomsource;

import android.app.Application;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Calendar;

public class AccountStandIn implements AccountManager {
    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String CHECK = "10X98765432";

    @Override
    public void init(Application application) {
    }

    @Override
    public long getServerTime() {
        return System.currentTimeMillis();
    }

    @Override
    public void queryAccount(String query, ResultCallback callback) {
        if (callback != null) callback.onResult(false, "-1", "无账号服务", new JSONObject());
    }

    @Override
    public void authenticate(String mobile, String idCard, ResultCallback callback) {
        if (callback == null) return;
        String id = idCard == null ? "" : idCard.trim().toUpperCase();
        if (!isValidId(id)) {
            callback.onResult(false, "-1", "身份证号码有误", new JSONObject());
            return;
        }
        JSONObject data = new JSONObject();
        try {
            data.put("adult", ageOf(id) >= 18);
        } catch (JSONException ignored) {
        }
        callback.onResult(true, "0", "成功", data);
    }

    @Override
    public boolean isAccountBound() {
        return false;
    }

    @Override
    public String getAccountInfo() {
        return "";
    }

    private static boolean isValidId(String id) {
        if (!id.matches("\\d{17}[0-9X]")) return false;
        int sum = 0;
        for (int i = 0; i < 17; i++) sum += (id.charAt(i) - '0') * WEIGHTS[i];
        return CHECK.charAt(sum % 11) == id.charAt(17);
    }

    private static int ageOf(String id) {
        int year = Integer.parseInt(id.substring(6, 10));
        int month = Integer.parseInt(id.substring(10, 12));
        int day = Integer.parseInt(id.substring(12, 14));
        Calendar now = Calendar.getInstance();
        int age = now.get(Calendar.YEAR) - year;
        int nowMonth = now.get(Calendar.MONTH) + 1;
        if (nowMonth < month || (nowMonth == month && now.get(Calendar.DAY_OF_MONTH) < day)) age--;
        return age;
    }
}
