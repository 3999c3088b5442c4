/*
 * STAND-IN for the GDT (Tencent) ad SDK's template (express) ad (com.qq.e, not served): no network.
 * loadAD answers at once with placeholder views (onADLoaded), or onNoAD when GDTAdSdk.failNextLoads was set.
 */
package com.qq.e.ads.nativ;

import android.content.Context;

import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;

public class NativeExpressAD {

    public interface NativeExpressADListener {
        void onNoAD(AdError error);

        void onADLoaded(List<NativeExpressADView> list);

        void onRenderFail(NativeExpressADView view);

        void onRenderSuccess(NativeExpressADView view);

        void onADExposure(NativeExpressADView view);

        void onADClicked(NativeExpressADView view);

        void onADClosed(NativeExpressADView view);
    }

    private final Context context;
    private final NativeExpressADListener listener;

    public NativeExpressAD(Context context, ADSize size, String posId, NativeExpressADListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void loadAD(int count) {
        if (GDTAdSdk.takeFailure()) {
            listener.onNoAD(new AdError(5004, "no fill (stand-in)"));
            return;
        }
        List<NativeExpressADView> list = new ArrayList<>();
        for (int i = 0; i < Math.max(count, 1); i++) {
            list.add(new NativeExpressADView(context, listener));
        }
        listener.onADLoaded(list);
    }
}
