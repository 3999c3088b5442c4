package com.talratra.guang.adsource.mediatomsource;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

/**
 * ViewBinding 宿主契约类，统一 UI 初始化与数据加载流程
 */
public interface ViewBindingHost<VB extends ViewBinding> {
    /** 获取当前视图的ViewBinding实例 */
    VB getBinding(LayoutInflater inflater, ViewGroup parent);
    /** 初始化视图组件，配置UI元素属性与布局 */
    void initView();
    /** 加载和处理数据，用于初始化页面数据 */
    void initData();
}
