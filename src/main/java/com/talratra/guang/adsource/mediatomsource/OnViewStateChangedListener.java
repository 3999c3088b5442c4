/*
 * Callback that receives a changed view and whether it is now visible.
 */
package com.talratra.guang.adsource.mediatomsource;

import android.view.View;

public interface OnViewStateChangedListener {

    void onViewStateChanged(View changedView, boolean visible);

}
