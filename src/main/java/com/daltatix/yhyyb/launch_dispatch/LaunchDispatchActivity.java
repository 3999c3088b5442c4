package com.daltatix.yhyyb.launch_dispatch;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.biz.base.page.AbstractActivity;
import com.blankj.utilcode.util.ActivityUtils;
import com.daltatix.yhyyb.databinding.PageLaunchDispatchBinding;
import com.daltatix.yhyyb.splash.NewSplashActivity;
import com.talratra.guang.adsource.mediatomsource.Logger4;
import com.talratra.guang.adsource.mediatomsource.StringHelper;

import java.util.List;

/**
 * @desc: 启动分发页面
 */
public class LaunchDispatchActivity extends AbstractActivity<PageLaunchDispatchBinding> {

    private void dispatch() {
        List<Activity> taskStackList = ActivityUtils.getActivityList();
        if (taskStackList.size() == 1 && taskStackList.get(0) == this) {
            Logger4.log(StringHelper.fetchValue(""), StringHelper.fetchValue(""));
            Intent intent = getIntent();
            intent.setClass(this, NewSplashActivity.class);
            startActivity(intent);
            finish();
            return;
        }

        Logger4.log(StringHelper.fetchValue(""), StringHelper.fetchValue(""));
        finish();
    }


    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        dispatch();
    }

    @Override
    public PageLaunchDispatchBinding getBinding(LayoutInflater inflater, ViewGroup container) {
        return PageLaunchDispatchBinding.inflate(inflater, container, false);
    }
}
