package com.biz.base.page;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import com.talratra.guang.adsource.mediatomsource.ViewBindingHost;

/**
 * 页面基类：onCreate 中创建 ViewBinding 并设为内容视图，然后依次 initView()、initData()
 */
public abstract class AbstractActivity<VB extends ViewBinding> extends AppCompatActivity implements ViewBindingHost<VB> {
    protected VB binding;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = getBinding(getLayoutInflater(), null);
        setContentView(binding.getRoot());
        initView();
        initData();
    }
}
