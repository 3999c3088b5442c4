/*
 * Holds one ad load result: id, title, placement, the AdLoader that produced it, and valid,
 * expired and finished flags. The constructor is private, so instances come only from
 * AdResultBuilder. Its build method copies its fields through the static setters, each of which
 * assigns a field and returns the value stored. After building, prependId and the public static
 * setters can still change a result.
 */
package com.talratra.guang.adsource.mediatomsource;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdResult {
    private String id;
    private String title;
    private String placement;
    private AdLoader loader;
    private boolean valid;
    private boolean expired;
    private boolean finished;

    private AdResult() {}

    /**
     * These are static so the builder, or any caller holding an instance, can set a field
     * directly. The return value is the value just stored.
     */
    public static String setId(AdResult instance, String id) {
        return instance.id = id;
    }

    public static String setTitle(AdResult instance, String title) {
        return instance.title = title;
    }

    public static String setPlacement(AdResult instance, String placement) {
        return instance.placement = placement;
    }

    public static AdLoader setLoader(AdResult instance, AdLoader loader) {
        return instance.loader = loader;
    }

    public static boolean setValid(AdResult instance, boolean valid) {
        return instance.valid = valid;
    }

    public static boolean setExpired(AdResult instance, boolean expired) {
        return instance.expired = expired;
    }

    public static boolean setFinished(AdResult instance, boolean finished) {
        return instance.finished = finished;
    }

    /**
     * Prepends by string concatenation: id "42" with prefix "a" becomes "a42". A null current id
     * gives "anull", and a null prefix gives "null42".
     */
    public void prependId(String id) {
        this.id = id + this.id;
    }

    public String getId() {
        return id;
    }

    public String getPlacement() {
        return placement;
    }

    public AdLoader getLoader() {
        return loader;
    }

    public String getTitle() {
        return title;
    }

    public boolean isExpired() {
        return expired;
    }

    public boolean isFinished() {
        return finished;
    }

    public boolean isValid() {
        return valid;
    }

    /**
     * Builder
     */
    public static final class AdResultBuilder {
        private String id;
        private String title;
        private String placement;
        private AdLoader loader;
        private boolean valid;
        private boolean expired;
        private boolean finished;

        private AdResultBuilder(String id) {
            this.id = id;
        }

        /**
         * This is the only way to get a builder. of(id) seeds the id, while title, placement and
         * loader start null and every flag starts false until set.
         */
        public static AdResultBuilder of(String id) {
            return new AdResultBuilder(id);
        }

        public AdResultBuilder setId(String id) {
            this.id = id;
            return this;
        }

        public AdResultBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        public AdResultBuilder setPlacement(String placement) {
            this.placement = placement;
            return this;
        }

        public AdResultBuilder setLoader(AdLoader loader) {
            this.loader = loader;
            return this;
        }

        public AdResultBuilder setValid(boolean valid) {
            this.valid = valid;
            return this;
        }

        public AdResultBuilder setExpired(boolean expired) {
            this.expired = expired;
            return this;
        }

        public AdResultBuilder setFinished(boolean finished) {
            this.finished = finished;
            return this;
        }

        /**
         * Each call makes a new AdResult from the builder's current values, so one builder can
         * produce several results.
         */
        public AdResult build() {
            AdResult result = new AdResult();
            AdResult.setId(result, id);
            AdResult.setTitle(result, title);
            AdResult.setPlacement(result, placement);
            AdResult.setLoader(result, loader);
            AdResult.setValid(result, valid);
            AdResult.setExpired(result, expired);
            AdResult.setFinished(result, finished);
            return result;
        }
    }
}
