/*
 * Builds a splash panel with up to three selectable buttons from a config object, reporting a
 * tapped button's value and its slot index through the config's callback. The constructor stores
 * the config and runs init at once, so every field must be set beforehand. init inflates the
 * layout, sets padding and the description text, hides every button slot and then validates the
 * text and value arrays. An invalid config swaps the buttons for a banner view from the shared
 * config manager; a valid one shows and wires the first btnCount slots.
 */
package com.elravo.adn.extend.view.multiplebtn;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elravo.adn.base.utils.DisplayUtil;
import com.elravo.adn.extend.InteractiveCallback;
import com.elravo.adn.extend.SdkAdverConfigManager;
import com.elravo.sdk.util.ResourceUtil;

public class MultipleBtnView extends FrameLayout {

    public static class MultipleBtnConfig {
        @NonNull
        public Context context;
        public boolean isFullScreen;   // 是广告图全屏的情况

        @Nullable
        public String title;
        @Nullable
        public String extraText;
        /**
         * Number of slots to show; each array must hold at least this many non-empty entries, and
         * only the first three are ever displayed.
         */
        public int btnCount;
        @Nullable public String[] btnTexts;
        @Nullable public String[] btnValues;
        @NonNull
        public InteractiveCallback callback;
    }

    private MultipleBtnConfig config;
    private View[] buttons;
    private LinearLayout container;
    private TextView descView;

    /**
     * Everything is built here, so the layout and listeners reflect the config as it was at
     * construction.
     */
    public MultipleBtnView(MultipleBtnConfig multipleBtnConfig) {
        super(multipleBtnConfig.context);
        this.config = multipleBtnConfig;

        init();
    }

    /**
     * Fallback for a config that fails validation: the description is hidden and the banner sits
     * at the bottom centre, 60dp up when full screen and 30dp otherwise.
     */
    private void showFallbackBanner() {

        View bannerContainerStrategy = SdkAdverConfigManager.getInstance().getBannerContainerStrategy(config.context, false, null, null);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        if (config.isFullScreen) {
            layoutParams.bottomMargin = DisplayUtil.dip2px(config.context, 60);
        } else {
            layoutParams.bottomMargin = DisplayUtil.dip2px(config.context, 30);
        }
        container.addView(bannerContainerStrategy, layoutParams);
        descView.setVisibility(GONE);

        bannerContainerStrategy.setOnClickListener(v->{
            // Validation may have failed because the array is null or empty, so this falls back to
            // an empty value while still reporting index 0.
            String value = (config.btnValues != null && config.btnValues.length > 0) ? config.btnValues[0] : "";
            config.callback.onMultipleBtnClick(value, 0);
        });
    }

    /**
     * Returns true when either array is missing, empty or shorter than btnCount, or when any of
     * the first btnCount entries is empty. Example: btnCount 2, texts ["A","B"], values ["x",""]
     * is invalid. A btnCount of 0 with non-empty arrays passes, leaving no buttons and no banner.
     */
    private boolean isInvalidConfig() {

        String[] btnTexts = config.btnTexts;
        String[] btnValues = config.btnValues;
        if (btnTexts == null || btnValues == null) {
            return true;
        }
        if (btnTexts.length == 0 || btnValues.length == 0) {
            return true;
        }
        if (btnValues.length < config.btnCount || btnTexts.length < config.btnCount) {
            return true;
        }
        for (int i=0; i<config.btnCount; i++) {
            String btnTxt = config.btnTexts[i];
            String btnValue = config.btnValues[i];
            if (TextUtils.isEmpty(btnTxt) || TextUtils.isEmpty(btnValue)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Runs before validation, so the fallback path never shows any of the three slots.
     */
    private void hideAllButtons() {
        for (View item: buttons) {
            item.setVisibility(GONE);
        }
    }

    private void init() {

        LayoutInflater.from(getContext()).inflate(ResourceUtil.getLayoutId("noah_adn_splash_multiple_btn_layout"), this, true);
        // With two buttons the top padding is 18dp, otherwise 26dp; full-screen ads get 48dp of
        // bottom padding instead of 14dp.
        int paddTop = DisplayUtil.dip2px(config.context, config.btnCount == 2 ? 18 : 26);
        int paddBottom = DisplayUtil.dip2px(config.context, config.isFullScreen ? 48 : 14);
        LinearLayout group = findViewById(ResourceUtil.getViewId("noah_llContainer"));
        container = (LinearLayout) group;
        container.setPadding(0, paddTop, 0, paddBottom);

        TextView tvDesc = findViewById(ResourceUtil.getViewId("noah_tvDesc"));
        descView = tvDesc;
        LinearLayout btnContainer1 = findViewById(ResourceUtil.getViewId("noah_btnItem1"));
        TextView btnTxt1 = btnContainer1.findViewById(ResourceUtil.getViewId("noah_tvShow"));

        LinearLayout btnContainer2 = findViewById(ResourceUtil.getViewId("noah_btnItem2"));
        TextView btnTxt2 = btnContainer2.findViewById(ResourceUtil.getViewId("noah_tvShow"));

        LinearLayout btnContainer3 = findViewById(ResourceUtil.getViewId("noah_btnItem3"));
        TextView btnTxt3 = btnContainer3.findViewById(ResourceUtil.getViewId("noah_tvShow"));

        buttons = new View[]{btnContainer1,btnContainer2,btnContainer3};
        TextView[] btnTxts = new TextView[] {btnTxt1, btnTxt2, btnTxt3};

        // An empty title keeps whatever text the layout defines.
        if (!TextUtils.isEmpty(config.title)) {
            tvDesc.setText(config.title);
        }
        hideAllButtons();

        if (isInvalidConfig()) {
            Log.d("splashCore", "多按钮样式 协议失败，返回默认banner");
            showFallbackBanner();      // 兜底开屏的banner
            return;
        }

        // isInvalidConfig only checks the string arrays, so the loop is capped at the size of the
        // three-slot buttons array and entries beyond it are ignored.
        for (int i=0; i<Math.min(config.btnCount, buttons.length); i++) {
            buttons[i].setVisibility(VISIBLE);
            String btnTxt = config.btnTexts[i];
            if (!TextUtils.isEmpty(btnTxt)) {
                btnTxts[i].setText(btnTxt);
            }
            String btnValue = config.btnValues[i];        // 该按钮的点击值
            // A per-iteration copy of i, because the lambda can only capture an effectively final
            // local.
            int index = i;
            if (!TextUtils.isEmpty(btnValue) && config.callback != null) {
                buttons[i].setOnClickListener(v->{
                    config.callback.onMultipleBtnClick(btnValue, index);
                });
            }
        }
    }

}
