/*
 * Stand-in for the XPopup UI library (com.github.li-xiaojun:XPopup, not served by any registry here).
 * Only what this app uses.
 */
package com.lxj.xpopup.enums;

/** Edge a drawer popup opens from. */
public enum PopupPosition {
    Left,
    Right
}
