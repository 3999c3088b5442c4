/*
 * Runs every registered interaction strategy over a request's ad adapters. The private constructor
 * runs once through the holder: it reads "enable_upgrade_slide_config" and registers the slide
 * strategy only when that is 1 (the default), then registers the gift box strategy. dispatchUpdate
 * reads the same static state, so until getInstance has been called it sees an empty list and
 * takes the horizontal-scroll helper path.
 */
package com.elravo.sdk.business.interact;

import androidx.annotation.NonNull;

import com.elravo.sdk.business.adn.adapter.AdnAdapter;
import com.elravo.sdk.business.cache.HorizontalScrollHelper;
import com.elravo.sdk.business.engine.AdRequest;
import com.elravo.sdk.service.ServiceLocator;

import java.util.ArrayList;
import java.util.List;

public class InteractManager {

    public static void dispatchUpdate(@NonNull final AdRequest adRequest, @NonNull final List<AdnAdapter> adnAdapters) {
        // The horizontal-scroll helper and the slide strategy exclude each other, so only one of
        // them handles sliding for a request.
        if (!slipUpgrade) {
            HorizontalScrollHelper.updateHorizontalScroll(adRequest, adnAdapters);
        }
        for (InteractStrategy strategy : strategies) {
            strategy.updateStrategies(adRequest, adnAdapters);
        }
    }

    private static List<InteractStrategy> strategies = new ArrayList<>();

    private static boolean slipUpgrade = false;

    public static class InstanceHolder {
        private static final InteractManager INSTANCE = new InteractManager();

        private InstanceHolder() {
        }

        public static InteractManager getInstance() {
            return INSTANCE;
        }
    }

    public static final InteractManager getInstance() {
        return InstanceHolder.getInstance();
    }

    private InteractManager() {
        slipUpgrade = ServiceLocator.getAdContext().getServerConfig().getIntWithDefault("enable_upgrade_slide_config", 1) == 1;

        if (slipUpgrade) {
            strategies.add(new SlideInteractStrategy());
        }

        strategies.add(new GiftBoxStrategy());
    }

}
