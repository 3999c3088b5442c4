/*
 * STAND-IN: small replacement for moe.codeest:enviews' ENDownloadView (the library is not served).
 * The loading indicator of the short-video cover player layout; here a plain view that keeps its
 * place in the layout and draws nothing.
 */
package moe.codeest.enviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class ENDownloadView extends View {

    public ENDownloadView(Context context) {
        super(context);
    }

    public ENDownloadView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
