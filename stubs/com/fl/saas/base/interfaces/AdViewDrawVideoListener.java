/* STAND-IN for the Mediatom (Yd) ad SDK's draw-video event callbacks (com.fl.saas, not served): called members only. */
package com.fl.saas.base.interfaces;

import com.fl.saas.common.pojo.YdNativePojo;

import java.util.List;

public interface AdViewDrawVideoListener extends AdViewListener {
    void onAdViewLoaded(List<YdNativePojo> pojoList);

    void onAdClick(int index);

    void onAdShow(int index);
}
