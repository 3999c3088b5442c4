/*
 * Stand-in for the XPopup UI library (com.github.li-xiaojun:XPopup, not served by any registry here).
 * Only what this app uses.
 */
package com.lxj.xpopup.core;

import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.enums.PopupPosition;

/** Options of one popup, filled by the app's builder (PopupFactory.PopupBuilder). */
public class PopupInfo {
    public boolean dismissOnTouchOutside = true;
    public boolean dismissOnBackPressed = true;
    public boolean hasShadowBg = true;
    public int shadowBgColor = 0x7F000000;
    /** null: the popup type's own default animation */
    public PopupAnimation popupAnimation;
    /** negative: default duration */
    public int animationDuration = -1;
    public boolean isDestroyOnDismiss = false;
    public PopupPosition popupPosition = PopupPosition.Left;
    /** 0: keep the activity's bar colour */
    public int statusBarBgColor = 0;
    public int navigationBarColor = 0;
}
