package com.daltatix.yhyyb.embedded_game;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.blankj.utilcode.util.StringUtils;
import com.daltatix.yhyyb.utils.WanUtil;
import com.daltatix.yhyyb.web.WzWebDialogFragment;
import com.talratra.guang.adsource.mediatomsource.AdConstants;
import com.talratra.guang.adsource.mediatomsource.AppWidgetUpdater;
import com.talratra.guang.adsource.mediatomsource.StringHelper;

import java.net.URLEncoder;

public class GameRewardDetailFragment extends WzWebDialogFragment {

    public static void showFragment(Context context, int appId, @NonNull String gid,
                                    @NonNull String name, boolean isUnlockSuccess, boolean clearCache,
                                    boolean isNewDesktopTaskDetail, boolean isNewDesktopRewardDetail,
                                    boolean isNineBanner, String order, String area, String params) {

        if (!(context instanceof FragmentActivity)) {
            return;
        }

        FragmentActivity fragmentActivity = (FragmentActivity) context;
        FragmentManager manager = fragmentActivity.getSupportFragmentManager();
        String baseUrl = isNineBanner ? WanUtil.formatUrl(AdConstants.BASE_URL_NINE, appId, WanUtil.buildEncodedInfo(context)) :
                WanUtil.formatUrl(AdConstants.BASE_URL_EIGHT, appId, WanUtil.buildEncodedInfo(context));

        String encodeName = params;
        try {
            encodeName = URLEncoder.encode(params, StringHelper.fetchValue(""));
        } catch (Exception e) {
            e.printStackTrace();
        }

        StringBuilder stringBuilder = new StringBuilder(baseUrl);
        if (isUnlockSuccess) {
            stringBuilder.append(StringHelper.fetchValue(""));
        } else if (isNewDesktopTaskDetail) {
            stringBuilder.append(StringHelper.fetchValue(""));
        } else if (isNewDesktopRewardDetail) {
            stringBuilder.append(StringHelper.fetchValue(""));
        }
        stringBuilder
                .append(StringHelper.fetchValue(""))
                .append(encodeName);
        if (!StringUtils.isEmpty(order)) {
            stringBuilder
                    .append(StringHelper.fetchValue(""))
                    .append(order);
        }

        if (!StringUtils.isEmpty(area)) {
            stringBuilder.append(StringHelper.fetchValue("")).append(area);
        }

        GameRewardDetailFragment fragment = new GameRewardDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString(StringHelper.fetchValue(""), stringBuilder.toString());
        bundle.putBoolean(StringHelper.fetchValue(""), true);
        bundle.putBoolean(StringHelper.fetchValue(""), isUnlockSuccess);
        bundle.putBoolean(StringHelper.fetchValue(""), clearCache);
        bundle.putBoolean(StringHelper.fetchValue(""), isNewDesktopTaskDetail);
        bundle.putBoolean(StringHelper.fetchValue(""), isNewDesktopRewardDetail);
        bundle.putString(StringHelper.fetchValue(""), params);
        fragment.setArguments(bundle);
        fragment.show(manager, GameRewardDetailFragment.class.getSimpleName());
    }

    @Override
    public void onDismiss(@NonNull final DialogInterface dialog) {
        super.onDismiss(dialog);

        Bundle bundle = getArguments();
        if (bundle == null) {
            return;
        }

        boolean isUnlockSuccess = bundle.getBoolean(StringHelper.fetchValue(""), false);
        boolean clearCache = bundle.getBoolean(StringHelper.fetchValue(""), false);
        boolean isNewDesktopTaskDetail = bundle.getBoolean(StringHelper.fetchValue(""), false);
        boolean isNewDesktopRewardDetail = bundle.getBoolean(StringHelper.fetchValue(""), false);
        String params = bundle.getString(StringHelper.fetchValue(""), "");

        AppWidgetUpdater.getInstance().handleDetailDismiss(isUnlockSuccess, clearCache,
                isNewDesktopTaskDetail, isNewDesktopRewardDetail, params);
    }

    @Override
    public void onStart() {
        super.onStart();

        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().setGravity(Gravity.CENTER);
        }
    }
}
