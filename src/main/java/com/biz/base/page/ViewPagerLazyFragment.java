package com.biz.base.page;

import androidx.viewbinding.ViewBinding;

/**
 * ViewPager 懒加载 Fragment：首次 onResume 时 lazyInitData()，之后的 onResume 调 onSecondaryResume()
 */
public abstract class ViewPagerLazyFragment<VB extends ViewBinding> extends AbstractFragment<VB> {
    private boolean lazyLoaded = false;

    @Override
    public void onResume() {
        super.onResume();
        if (!lazyLoaded) {
            lazyLoaded = true;
            lazyInitData();
        } else {
            onSecondaryResume();
        }
    }

    public void lazyInitData() {
    }

    public void onSecondaryResume() {
    }
}
