/* STAND-IN for the Noah (HuiChuan) ad SDK's rendered ad view (com.elravo.remote, not served): a plain placeholder
 * that reports the impression when it is attached to a window, as the SDK does. */
package com.elravo.remote;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

public class AdView extends FrameLayout {
    private final Runnable onShown;
    private boolean shown;

    public AdView(Context context, Runnable onShown) {
        super(context);
        this.onShown = onShown;
        TextView text = new TextView(context);
        text.setText("Ad");
        addView(text);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!shown && onShown != null) {
            shown = true;
            onShown.run();
        }
    }
}
