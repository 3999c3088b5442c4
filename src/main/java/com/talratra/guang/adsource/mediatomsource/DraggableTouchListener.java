/*
 * Touch listener that drags a video player inside a FrameLayout by changing its margins, keeping
 * them between 0 and the given maximum left and top margins. A down event records the touch point
 * and its offset from the current margins, move events reposition the player while keeping that
 * offset, and an up event reports whether the gesture was a drag.
 */
package com.talratra.guang.adsource.mediatomsource;

import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

public class DraggableTouchListener implements View.OnTouchListener {
    private int maxLeftMargin;
    private int maxTopMargin;
    private int offsetY;
    private GSYBaseVideoPlayer player;
    private int offsetX;
    private int downRawY;
    private int downRawX;

    public DraggableTouchListener(GSYBaseVideoPlayer view, int maxLeftMargin, int maxTopMargin) {
        this.maxLeftMargin = maxLeftMargin;
        this.maxTopMargin = maxTopMargin;
        player = view;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        int rawX = (int)motionEvent.getRawX();
        int rawY = (int)motionEvent.getRawY();

        // Masking with 0xFF keeps only the action code and drops the pointer index bits.
        switch(motionEvent.getAction() & 0xFF) {
            case MotionEvent.ACTION_DOWN:
                downRawX = rawX;
                downRawY = rawY;
                FrameLayout.LayoutParams lParams = (FrameLayout.LayoutParams)player.getLayoutParams();
                // Storing the offset keeps the finger on the same spot of the player while it
                // moves; a touch at x 300 with a left margin of 100 keeps the margin 200 behind
                // the finger.
                offsetX = rawX - lParams.leftMargin;
                offsetY = rawY - lParams.topMargin;
                break;
            case MotionEvent.ACTION_UP:
                // A release within 5 pixels of the press on both axes returns false, so it is not
                // consumed as a drag; a longer move returns true.
                if (Math.abs(downRawY - rawY) < 5 && Math.abs(downRawX - rawX) < 5) {
                    return false;
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                FrameLayout.LayoutParams movedParams = (FrameLayout.LayoutParams)player.getLayoutParams();

                movedParams.leftMargin = rawX - offsetX;
                movedParams.topMargin = rawY - offsetY;
                // Upper bounds are applied before the lower bound of 0, so 0 wins when a maximum
                // is negative.
                if (movedParams.leftMargin >= maxLeftMargin) {
                    movedParams.leftMargin = maxLeftMargin;
                }

                if (movedParams.topMargin >= maxTopMargin) {
                    movedParams.topMargin = maxTopMargin;
                }
                if (movedParams.leftMargin <= 0) {
                    movedParams.leftMargin = 0;
                }
                if (movedParams.topMargin <= 0) {
                    movedParams.topMargin = 0;
                }
                player.setLayoutParams(movedParams);
                break;
            default:
                break;
        }
        return false;
    }
}
