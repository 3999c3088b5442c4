/*
 * Turns ad sources into loaded adapters: for each source, the generator of the given ad type
 * creates an adapter from the source's adv_id and customClassName, the source is attached, and the
 * base class's loadAdapter loads it on the UI thread. Bid results that already carry an adapter
 * skip generation.
 */
package com.fl.saas.base.manager.loader;

import android.content.Context;

import androidx.annotation.NonNull;

import com.fl.saas.base.base.AdapterAPI;
import com.fl.saas.base.manager.api.ManagerLoader;
import com.fl.saas.base.type.AdType;
import com.fl.saas.common.saas.bean.AdSource;

public class BuilderAdLoader<T extends AdapterAPI> extends BaseLoader<T> {

    @NonNull
    private final AdType mAdType;

    public BuilderAdLoader(@NonNull AdType type, @NonNull ManagerLoader<T> managerLoader) {
        super(managerLoader, type.getPos());
        mAdType = type;
    }

    private void loadGeneratedAdapter(AdSource s, Context context) {
        // Any exception from generation or attachment is printed and the source is not loaded.
        try {
            final AdapterAPI adapterAPI = (AdapterAPI) mAdType.getAdapterGenerator()
                    .loadAdapter(s.adv_id, s.customClassName);
            loadAdapter(adapterAPI.setAdSource(s));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void handleSDKBidAd(@NonNull AdSource source, Object object) {
        // A bid object that is already an adapter is reused; any other object is discarded and the
        // source is generated afresh.
        if (object instanceof AdapterAPI) {
            final AdapterAPI adapter = (AdapterAPI) object;
            adapter.setAdSource(source);
            loadAdapter(adapter);
        } else {
            requestAd(source);
        }
    }

    @Override
    public void requestAd(AdSource source) {
        if (source != null){
            // Without a context from the manager loader, nothing is loaded.
            mLoader.getContextOpt().ifPresent(c -> loadGeneratedAdapter(source, c));
        }
    }
}
