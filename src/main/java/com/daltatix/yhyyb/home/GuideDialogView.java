package com.daltatix.yhyyb.home;

import android.content.Context;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.fragment.app.FragmentActivity;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.daltatix.yhyyb.databinding.DialogGuideBinding;
import com.daltatix.yhyyb.utils.WanUtil;
import com.talratra.guang.adsource.mediatomsource.AdRewardManager;
import com.talratra.guang.adsource.mediatomsource.GameInfoBean;
import com.talratra.guang.adsource.mediatomsource.GameItemBinder;
import com.talratra.guang.adsource.mediatomsource.EventReporter;
import com.talratra.guang.adsource.mediatomsource.StringDecoder;

public class GuideDialogView extends FrameLayout {
    private final DialogGuideBinding binding;
    private Pair<Integer, Integer> anchorPosition;

    public GuideDialogView(@NonNull Context context) {
        super(context);
        this.binding = DialogGuideBinding.inflate(LayoutInflater.from(context), this, true);
    }

    @SensorsDataInstrumented
    private void onActionButtonClick(View view) {
        AdRewardManager.getInstance().setPopupDismissed();
        EventReporter.event(StringDecoder.fetchValue(""))
                .putString(StringDecoder.fetchValue(""), StringDecoder.fetchValue(""))
                .putString(StringDecoder.fetchValue(""), StringDecoder.fetchValue(""))
                .send();
        hide();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public void hide() {
        setVisibility(GONE);
        ViewParent parent = getParent();
        if (parent != null && parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(this);
        }
    }

    public GuideDialogView setAnchorPosition(Pair<Integer, Integer> anchorPosition) {
        this.anchorPosition = anchorPosition;
        return this;
    }

    public void show(FrameLayout frameLayout) {
        if (anchorPosition != null) {
            int guideY = anchorPosition.second;
            ConstraintSet constraintSet = new ConstraintSet();
            constraintSet.clone(binding.guideView);
            // 在 constraintSet 中找到 view 的 id 对应的布局内容，然后设置 top 的 margin
            constraintSet.connect(binding.guideItemContainer.getId(), ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, guideY);
            constraintSet.applyTo(binding.guideView);
        }

        if (!(getContext() instanceof FragmentActivity)) {
            hide();
            return;
        }
        GameInfoBean firstGameInfoBean = HomeVm.get((FragmentActivity) getContext()).getFirstGameBean();
        if (firstGameInfoBean == null) {
            hide();
            return;
        }
        firstGameInfoBean.playing = true; // 设置为播放
        GameItemBinder.bindGuideItem(binding.guideItemGame, firstGameInfoBean, WanUtil.createHiddenMediaController(getContext()));
        binding.groupA.setVisibility(GONE);
        binding.groupB.setVisibility(GONE);
        binding.groupB.setVisibility(VISIBLE);
        binding.tvBBtn.setOnClickListener(this::onActionButtonClick);
        binding.getRoot().setOnClickListener(view -> {
            // 阻止任何点击
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        frameLayout.addView(this);
        EventReporter.event(StringDecoder.fetchValue(""))
                .putString(StringDecoder.fetchValue(""), StringDecoder.fetchValue(""))
                .send();
    }
}
