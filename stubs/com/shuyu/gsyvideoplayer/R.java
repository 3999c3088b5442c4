/*
 * STAND-IN: GSYVideoPlayer (com.github.CarGuo.GSYVideoPlayer, JitPack) is not served, so its resources are not
 * either. The view ids the player sets on its full-screen and small-window views; 0x7e is a package id no
 * resource of the app (0x7f) or of Android (0x01) uses.
 */
package com.shuyu.gsyvideoplayer;

public final class R {
    private R() {
    }

    public static final class id {
        public static final int full_id = 0x7e000001;
        public static final int small_id = 0x7e000002;

        private id() {
        }
    }
}
