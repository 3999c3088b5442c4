package com.daltatix.yhyyb.home;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.biz.base.page.AbstractActivity;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.daltatix.yhyyb.R;
import com.daltatix.yhyyb.databinding.PageTestBinding;
import com.daltatix.yhyyb.game.bussiness.utils.debug.GameOfflinePackageListActivity;
import com.daltatix.yhyyb.game.bussiness.utils.debug.GameShadowArchDebugAct;
import com.daltatix.yhyyb.utils.WanUtil;
import com.daltatix.yhyyb.web.WzWebViewActivity;
import com.talratra.guang.adsource.mediatomsource.NotificationHelper;
import com.talratra.guang.adsource.mediatomsource.AdRewardManager;
import com.talratra.guang.adsource.mediatomsource.ResultCallback;
import com.talratra.guang.adsource.mediatomsource.AdSdk;
import com.talratra.guang.adsource.mediatomsource.StringHelper;
import com.talratra.guang.base.beans.ali.AliLoginResult;

public class TestFragment extends AbstractActivity<PageTestBinding> {

    /**
     * 商店跳转
     */
    private void onStoreSkipClick(View view) {
        String marketUri = binding.testStore.getText().toString();
        WanUtil.launchExternalApp("", marketUri);
    }

    /**
     * 商店搜索跳转
     */
    private void onStoreSearchClick(View view) {

        String keyContent = binding.testStoreKey.getText().toString();
        String khUri = StringHelper.fetchValue("");
        Uri uri = Uri.parse(khUri +  keyContent);
        Intent intent = new Intent(StringHelper.fetchValue(""), uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            AdSdk.getApplication().startActivity(intent);
        } catch (Exception ignored) {
        }
    }

    /**
     * 提现跳转
     */
    private void onWithdrawClick(View view) {
        WanUtil.openPageByPath(this, StringHelper.fetchValue(""));
    }

    /**
     * 微信跳转
     */
    private void onWxSkipClick(View view) {
        WanUtil.uploadClickAction(binding.testWxSourceId.getText().toString(), StringHelper.fetchValue(""));
    }

    /**
     * 调试页面
     */
    private void onDebugClick(View view) {
        AdSdk.openDebugPage(this);
    }

    /**
     * 获取剪切板
     */
    private void onClipClick(View view) {
        Toast.makeText(getApplicationContext(),
                StringHelper.fetchValue("") + WanUtil.getClipboardText(getApplicationContext()),
        Toast.LENGTH_LONG).show();
    }

    /**
     * 切换请求环境
     */
    private void onHostRadioChanged(RadioGroup group, int checkedId) {
        if (checkedId == R.id.test_host_test) {
            AdRewardManager.getInstance().setConsentGiven(true);
        } else if (checkedId == R.id.test_host_official){
            AdRewardManager.getInstance().setConsentGiven(false);
        }
        Toast.makeText(getApplicationContext(),
                StringHelper.fetchValue(""), Toast.LENGTH_SHORT).show();
    }

    /**
     * 离线包列表调试
     */
    private void onGameOfflineClick(View view) {
        startActivity(new Intent(this, GameOfflinePackageListActivity.class));
    }

    private void onShadowArchClick(View view) {
        startActivity(new Intent(this, GameShadowArchDebugAct.class));
    }

    /**
     * 切换H5容器
     */
    private void onH5ContainerChanged(RadioGroup group, int checkedId) {
        if (checkedId == R.id.test_h5_container_system) {
            AdRewardManager.getInstance().saveMaxDailyTimes(1);
        } else if (checkedId == R.id.test_h5_container_x5) {
            AdRewardManager.getInstance().saveMaxDailyTimes(2);
        } else {
            AdRewardManager.getInstance().saveMaxDailyTimes(0);
        }
        Toast.makeText(getApplicationContext(),
                StringHelper.fetchValue(""), Toast.LENGTH_SHORT).show();
    }

    /**
     * 触发crash
     */
    public static void triggerNullPointerCrash(View view) {
        throw new NullPointerException();
    }

    /**
     * 通知设置
     */
    private void onNotificationSettingClick(View view) {
        if (!NotificationHelper.openNotification(this)) {
            ToastUtils.showShort(StringHelper.fetchValue(""));
        }
    }

    private void onAlipayAuthClick(View view) {
        WanUtil.loginAli(this, new ResultCallback<AliLoginResult>() {
            @Override
            public void onResult(boolean success, AliLoginResult data, String errorCode, String errorMessage) {
                if (success) {
                    ToastUtils.showLong(GsonUtils.toJson(data));
                } else {
                    ToastUtils.showLong(StringHelper.fetchValue("") + errorMessage);
                }
            }
        });
    }

    private void onH5SkipClick(View view) {
        String urlStr = binding.testH5.getText().toString();
        if (!TextUtils.isEmpty(urlStr)) {
            WzWebViewActivity.Companion.start(this, urlStr);
        }
    }


    @Override
    public void initView() {
        binding.testUserType.setText(String.format(StringHelper.fetchValue(""), AdRewardManager.getInstance().hasOddUserId() ? StringHelper.fetchValue("") : StringHelper.fetchValue(""), AdRewardManager.getInstance().getUserIdText()));
        binding.testWxSkip.setOnClickListener(this::onWxSkipClick);
        binding.testDebug.setOnClickListener(this::onDebugClick);
        binding.testNullPointExecption.setOnClickListener(TestFragment::triggerNullPointerCrash);
        binding.testNotificationPermission.setOnClickListener(v -> {
            boolean granted = NotificationHelper.isNotificationEnabled();
            ToastUtils.showShort(StringHelper.fetchValue("") + granted);
        });
        binding.testNotificationSetting.setOnClickListener(this::onNotificationSettingClick);
        binding.testAlipayAuth.setOnClickListener(this::onAlipayAuthClick);
        binding.testH5.setText(StringHelper.fetchValue(""),
                TextView.BufferType.NORMAL);
        binding.testH5Skip.setOnClickListener(this::onH5SkipClick);
        binding.testStoreSkip.setOnClickListener(this::onStoreSkipClick);
        binding.testStoreSearch.setOnClickListener(this::onStoreSearchClick);
        binding.testWithdraw.setOnClickListener(this::onWithdrawClick);
        binding.testClip.setOnClickListener(this::onClipClick);
        boolean isTestHost = AdSdk.isStatusReady();
        binding.testHostTest.setChecked(isTestHost);
        binding.testHostOfficial.setChecked(!isTestHost);
        binding.testHostRg.setOnCheckedChangeListener(this::onHostRadioChanged);
        binding.testGameOffline.setOnClickListener(this::onGameOfflineClick);
        binding.testShadowArch.setOnClickListener(this::onShadowArchClick);

        int containerType = AdRewardManager.getInstance().getLaunchCount();
        binding.testH5ContainerDefault.setChecked(containerType == 0);
        binding.testH5ContainerSystem.setChecked(containerType == 1);
        binding.testH5ContainerX5.setChecked(containerType == 2);
        binding.testH5ContainerRg.setOnCheckedChangeListener(this::onH5ContainerChanged);
    }

    @Override
    public void initData() {

    }


    @Override
    public PageTestBinding getBinding(LayoutInflater inflater, ViewGroup container) {
        return PageTestBinding.inflate(inflater, container, false);
    }
}
