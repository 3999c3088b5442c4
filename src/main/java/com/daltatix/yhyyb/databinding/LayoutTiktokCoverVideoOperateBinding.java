/*
 * Binds the operate overlay of the video cover, built from
 * R.layout.layout_tiktok_cover_video_operate. bind finds the clGame and clTips containers and
 * wraps each in its own binding, LayoutTiktokCoverVideoOperateGameBinding and
 * LayoutTiktokCoverVideoOperateTipsBinding. It then finds the like and share icons and labels and
 * the NiftySlider. Nested bindings are created in the same pass as the outer one. A failure either
 * comes from this class, naming a missing direct child, or from a nested bind, which reports the
 * missing view inside its own sub-layout.
 */
package com.daltatix.yhyyb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.litao.slider.NiftySlider;
import com.daltatix.yhyyb.R;
import com.talratra.guang.adsource.mediatomsource.StringHelper;

public final class LayoutTiktokCoverVideoOperateBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    private LayoutTiktokCoverVideoOperateBinding(@NonNull ConstraintLayout rootView,
                                                 @NonNull LayoutTiktokCoverVideoOperateGameBinding clGame,
                                                 @NonNull LayoutTiktokCoverVideoOperateTipsBinding clTips,
                                                 @NonNull LottieAnimationView ivLike, @NonNull ImageView ivShare,
                                                 @NonNull NiftySlider niftySlider, @NonNull TextView tvLike,
                                                 @NonNull TextView tvShare) {
        this.rootView = rootView;
        this.clGame = clGame;
        this.clTips = clTips;
        this.ivLike = ivLike;
        this.ivShare = ivShare;
        this.niftySlider = niftySlider;
        this.tvLike = tvLike;
        this.tvShare = tvShare;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutTiktokCoverVideoOperateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutTiktokCoverVideoOperateBinding inflate(@NonNull LayoutInflater inflater,
                                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated against parent without attaching, so it gets parent's layout
        // params. attachToParent true then adds it via addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_tiktok_cover_video_operate, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutTiktokCoverVideoOperateBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first view that is missing.
        int id;
        missingId:
        {
            // clGame is found as a plain View and handed to the game binding. That bind casts it
            // to ConstraintLayout and throws if any of its six children is missing, before the
            // lookups below run.
            id = R.id.clGame;
            View clGame = rootView.findViewById(id);
            if (clGame == null) {
                break missingId;
            }
            LayoutTiktokCoverVideoOperateGameBinding binding_clGame = LayoutTiktokCoverVideoOperateGameBinding
                    .bind(clGame);

            id = R.id.clTips;
            View clTips = rootView.findViewById(id);
            if (clTips == null) {
                break missingId;
            }
            // The tips sub-layout follows the same pattern: its bind needs a tvGameTips child
            // under clTips and throws from inside that call if it is absent.
            LayoutTiktokCoverVideoOperateTipsBinding binding_clTips = LayoutTiktokCoverVideoOperateTipsBinding
                    .bind(clTips);

            id = R.id.ivLike;
            LottieAnimationView ivLike = rootView.findViewById(id);
            if (ivLike == null) {
                break missingId;
            }

            id = R.id.ivShare;
            ImageView ivShare = rootView.findViewById(id);
            if (ivShare == null) {
                break missingId;
            }

            // The layout id is nifty_slider while the field is niftySlider; a failure message
            // shows the id name.
            id = R.id.nifty_slider;
            NiftySlider niftySlider = rootView.findViewById(id);
            if (niftySlider == null) {
                break missingId;
            }

            id = R.id.tvLike;
            TextView tvLike = rootView.findViewById(id);
            if (tvLike == null) {
                break missingId;
            }

            id = R.id.tvShare;
            TextView tvShare = rootView.findViewById(id);
            if (tvShare == null) {
                break missingId;
            }

            // Nested bindings are passed instead of raw views, so callers reach the game and tips
            // children through clGame and clTips.
            return new LayoutTiktokCoverVideoOperateBinding((ConstraintLayout) rootView, binding_clGame,
                    binding_clTips, ivLike, ivShare, niftySlider, tvLike, tvShare);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // id holds the last assigned lookup id; for example, if ivShare is absent the message ends
        // with the ivShare resource name. Failures inside clGame or clTips never reach this line,
        // because they throw inside the child bind.
        throw new NullPointerException(StringHelper.fetchValue("e15FRFFXVRVKU0ZDXkpcVhVOX1JBF09QRl0Yf3MMFw==").concat(missingId));
    }

    /**
     * Binding for the clGame subtree; its getRoot returns the view found under R.id.clGame.
     */
    public final @NonNull LayoutTiktokCoverVideoOperateGameBinding clGame;
    public final @NonNull LayoutTiktokCoverVideoOperateTipsBinding clTips;
    public final @NonNull LottieAnimationView ivLike;
    public final @NonNull ImageView ivShare;
    public final @NonNull NiftySlider niftySlider;
    public final @NonNull TextView tvLike;
    public final @NonNull TextView tvShare;
}
