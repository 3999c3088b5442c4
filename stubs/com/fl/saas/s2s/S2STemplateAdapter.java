/*
 * STAND-IN for the Mediatom (Yd) ad SDK's own (s2s) template-ad adapter (com.fl.saas, not served): no network.
 * handle answers at once with one plain placeholder view (a solid view with the word "Ad"); when the view is
 * attached it reports the show, a click on it reports the click.
 */
package com.fl.saas.s2s;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.fl.saas.base.adapter.AdViewTemplateAdapter;

import java.util.Collections;

public class S2STemplateAdapter extends AdViewTemplateAdapter {

    @Override
    public void handle(Activity activity) {
        TextView view = new TextView(getContext());
        view.setText("Ad");
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(Color.LTGRAY);
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                onShowEvent();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
        view.setOnClickListener(v -> onClickedEvent());
        onLoadedEvent(Collections.singletonList(view));
    }
}
