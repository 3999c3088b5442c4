/* STAND-IN for the Mediatom (Yd) ad SDK's native-ad material (com.fl.saas, not served): called members only. */
package com.fl.saas.api.mixNative;

import android.view.View;

public interface NativeMaterial {
    View getAdMediaView();
}
