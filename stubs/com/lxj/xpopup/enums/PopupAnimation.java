/*
 * Stand-in for the XPopup UI library (com.github.li-xiaojun:XPopup, not served by any registry here).
 * Only what this app uses.
 */
package com.lxj.xpopup.enums;

/** Show/dismiss animation of a popup's content. */
public enum PopupAnimation {
    ScaleAlphaFromCenter,
    TranslateAlphaFromBottom,
    NoAnimation
}
