/*
 * Wraps the event listener from a template-ad builder in a proxy that passes received, failed,
 * click and close events on when that listener is set. On the first show, the proxy logs it,
 * reports it to the current valid adapter and forwards it. Later shows are ignored because the
 * manager's isShow flag stays set.
 */
package com.fl.saas.base.manager;

import android.view.View;

import com.fl.saas.base.adapter.AdViewTemplateAdapter;
import com.fl.saas.base.adapter.base.BaseAdAdapter;
import com.fl.saas.base.base.builder.InnerTemplateBuilder;
import com.fl.saas.base.interfaces.AdViewTemplateListener;
import com.fl.saas.base.manager.manager.BuilderLoadManager;
import com.fl.saas.base.type.AdType;
import com.fl.saas.config.exception.YdError;
import com.fl.saas.config.utils.LogcatUtil;

import java.util.List;

public class AdViewTemplateManager extends BuilderLoadManager<InnerTemplateBuilder<?>, AdViewTemplateAdapter, AdViewTemplateListener> {
    /**
     * Shared by every proxy this manager creates and never reset here, so these proxies report at
     * most one show per manager instance.
     */
    private boolean isShow = false;

    public AdViewTemplateManager() {
        super(AdType.Template);
    }

    @Override
    public AdViewTemplateListener initProxyEventListener(InnerTemplateBuilder<?> builder) {
        // Read once; a null listener is tolerated because each callback returns early.
        final AdViewTemplateListener adViewAdInterface = builder.getEventListener();
        return new AdViewTemplateListener() {

            @Override
            public void onReceived(List<View> views) {
                if (adViewAdInterface == null) return;
                adViewAdInterface.onReceived(views);
            }

            @Override
            public void onAdFailed(YdError error) {
                if (adViewAdInterface == null) return;
                adViewAdInterface.onAdFailed(error);
            }



            @Override
            public void onAdShow(int vendorId) {
                LogcatUtil.d("YdSDK-TemplateManager", "onAdShow");
                // Reporting comes before the null check, so the show is counted even when there is
                // no listener.
                if(!isShow){
                    isShow = true;
                    getValidAdapter().ifPresent(BaseAdAdapter::reportRequestShow);
                    if (adViewAdInterface == null) return;
                    adViewAdInterface.onAdShow(vendorId);
                }
            }

            @Override
            public void onAdClick(int vendorId, String msg) {
                if (adViewAdInterface == null) return;
                adViewAdInterface.onAdClick(vendorId, msg);
            }

            @Override
            public void onClosed(View view) {
                if (adViewAdInterface == null) return;
                adViewAdInterface.onClosed(view);
            }
        };
    }

}
