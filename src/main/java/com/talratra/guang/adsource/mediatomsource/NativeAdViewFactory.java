/*
 * Maps an integer style code to the view object that renders a native ad. createAdView and
 * createVideoView call their Checked variants with the empty-ad check switched on; when that check
 * is on and the ad has no images and no media view, the style code is ignored and a fixed text
 * layout is returned. Otherwise nested if and switch levels pick a class per code, each default
 * falling into the next level, and codes no level matches get a default view.
 */
package com.talratra.guang.adsource.mediatomsource;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.talratra.guang.pack.view.style.NativeAdStyle29;

public class NativeAdViewFactory {
    /**
     * Always enables the empty-ad check; createAdViewChecked with false keeps the style code for
     * an empty ad.
     */
    public static AdView createAdView(int i, Context context, ViewGroup viewGroup, BaseNativeAd<?> baseNativeAd) {
        return createAdViewChecked(i, context, viewGroup, baseNativeAd, true);
    }

    public static AdView createAdViewChecked(int i, Context context, ViewGroup viewGroup, BaseNativeAd<?> baseNativeAd, boolean z) {
        // Runs before the style code is read, so even style 50 yields AdViewType16 for an ad
        // without images or media view; a null ad skips the check.
        if (z && baseNativeAd != null && isEmptyAd(baseNativeAd)) {
            return new AdViewType16(context, viewGroup);
        }
        // Handled codes are 25, 26, 33, 50, 6 to 9 and 16 to 20; anything else, such as 10 or 0,
        // returns DefaultAdView.
        if (i != 25) {
            if (i != 26) {
                if (i != 33) {
                    if (i == 50) {
                        return new AdViewType50(context, viewGroup);
                    }
                    switch (i) {
                        case 6:
                            return new AdViewType6(context, viewGroup);
                        case 7:
                            return new AdViewType7(context, viewGroup);
                        case 8:
                            return new AdViewType8(context, viewGroup);
                        case 9:
                            return new AdViewType9(context, viewGroup);
                        default:
                            switch (i) {
                                case 16:
                                    return new AdViewType16(context, viewGroup);
                                case 17:
                                    return new AdViewType17(context, viewGroup);
                                case 18:
                                    return new AdViewType18(context, viewGroup);
                                case 19:
                                    return new AdViewType19(context, viewGroup);
                                case 20:
                                    return new AdViewType20(context, viewGroup);
                                default:
                                    return new DefaultAdView(context, viewGroup);
                            }
                    }
                }
                return new AdViewType33(context, viewGroup);
            }
            return new AdViewType26(context, viewGroup);
        }
        return new AdViewType25(context, viewGroup);
    }

    /**
     * Returns a DislikeInfo chosen by style code, with the empty-ad check enabled.
     */
    public static DislikeInfo createVideoView(int i, Context context, ViewGroup viewGroup, BaseNativeAd<?> baseNativeAd) {
        return createVideoViewChecked(i, context, viewGroup, baseNativeAd, true);
    }

    public static DislikeInfo createVideoViewChecked(int i, Context context, ViewGroup viewGroup, BaseNativeAd<?> baseNativeAd, boolean z) {
        // The empty-ad fallback is NativeAdViewType15, the same class style 15 maps to.
        if (z && baseNativeAd != null && isEmptyAd(baseNativeAd)) {
            return new NativeAdViewType15(context, viewGroup);
        }
        // Codes 1 and 3 map directly; 3 shares NativeAdViewType3 with the single-image case of 4.
        if (i != 1) {
            if (i != 3) {
                if (i == 4) {
                    // Style 4 needs more than one image URL for NativeAdViewType4: with 3 URLs it
                    // gets Type4, while 1 URL, a null list or a null ad drop to NativeAdViewType3.
                    if (baseNativeAd != null && baseNativeAd.getImageUrlList() != null && baseNativeAd.getImageUrlList().size() > 1) {
                        return new NativeAdViewType4(context, viewGroup);
                    }
                    return new NativeAdViewType3(context, viewGroup);
                } else if (i != 10) {
                    if (i != 11) {
                        switch (i) {
                            case 13:
                                return new NativeAdStyle7View(context, viewGroup);
                            case 14:
                                return new NativeAdViewType14(context, viewGroup);
                            case 15:
                                return new NativeAdViewType15(context, viewGroup);
                            default:
                                switch (i) {
                                    // 21 and 22 share NativeAdViewType21, and 23 and 24 share
                                    // NativeAdViewType23, told apart only by the last constructor
                                    // argument: 21 passes 3 and 22 passes 2, while 23 passes 2 and
                                    // 24 passes 3.
                                    case 21:
                                        return new NativeAdViewType21(context, viewGroup, 3);
                                    case 22:
                                        return new NativeAdViewType21(context, viewGroup, 2);
                                    case 23:
                                        return new NativeAdViewType23(context, viewGroup, 2);
                                    case 24:
                                        return new NativeAdViewType23(context, viewGroup, 3);
                                    default:
                                        switch (i) {
                                            // 34 to 49 each map to the class with the same number.
                                            case 34:
                                                return new NativeAdViewType34(context, viewGroup);
                                            case 35:
                                                return new NativeAdViewType35(context, viewGroup);
                                            case 36:
                                                return new NativeAdViewType36(context, viewGroup);
                                            case 37:
                                                return new NativeAdViewType37(context, viewGroup);
                                            case 38:
                                                return new NativeAdViewType38(context, viewGroup);
                                            case 39:
                                                return new NativeAdViewType39(context, viewGroup);
                                            case 40:
                                                return new NativeAdViewType40(context, viewGroup);
                                            case 41:
                                                return new NativeAdViewType41(context, viewGroup);
                                            case 42:
                                                return new NativeAdViewType42(context, viewGroup);
                                            case 43:
                                                return new NativeAdViewType43(context, viewGroup);
                                            case 44:
                                                return new NativeAdViewType44(context, viewGroup);
                                            case 45:
                                                return new NativeAdViewType45(context, viewGroup);
                                            case 46:
                                                return new NativeAdViewType46(context, viewGroup);
                                            case 47:
                                                return new NativeAdViewType47(context, viewGroup);
                                            case 48:
                                                return new NativeAdViewType48(context, viewGroup);
                                            case 49:
                                                return new NativeAdViewType49(context, viewGroup);
                                            default:
                                                switch (i) {
                                                    // 57 maps to NativeAdStyle29 from the pack view
                                                    // package; codes outside every level, such as 2, 5,
                                                    // 12 or 50, reach DefaultNativeAdView.
                                                    case 55:
                                                        return new NativeAdViewType55(context, viewGroup);
                                                    case 56:
                                                        return new NativeAdViewType56(context, viewGroup);
                                                    case 57:
                                                        return new NativeAdStyle29(context, viewGroup);
                                                    default:
                                                        return new DefaultNativeAdView(context, viewGroup);
                                                }
                                        }
                                }
                        }
                    }
                    return new NativeAdViewType11(context, viewGroup);
                } else {
                    return new NativeAdViewType10(context, viewGroup);
                }
            }
            return new NativeAdViewType3(context, viewGroup);
        }
        return new NativeAdViewType1(context, viewGroup);
    }

    // An ad with neither images nor a media view falls back to a text-only layout.
    private static boolean isEmptyAd(@NonNull BaseNativeAd<?> baseNativeAd) {
        // For example, an empty URL list with a null media view counts as empty, while one URL or
        // a non-null media view does not.
        return (baseNativeAd.getImageUrlList() == null || baseNativeAd.getImageUrlList().isEmpty()) && baseNativeAd.getMediaView() == null;
    }
}
