/*
 * Binds the item_game_list_v2_recently_play_2 layout, rooted in a FrameLayout, to three child
 * views; inflate delegates to bind, which builds an instance only when all three are found and
 * otherwise throws naming the missing one.
 */
package com.daltatix.yhyyb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.biz.base.widget.CornerImageView;
import com.daltatix.yhyyb.R;
import com.talratra.guang.adsource.mediatomsource.StringDecoder;

public final class ItemGameListV2RecentlyPlay2Binding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView ivDelete;

    @NonNull
    public final CornerImageView ivGameLogo;

    @NonNull
    public final TextView tvGameName;

    private ItemGameListV2RecentlyPlay2Binding(@NonNull FrameLayout rootView,
            @NonNull ImageView ivDelete, @NonNull CornerImageView ivGameLogo,
            @NonNull TextView tvGameName) {
        this.rootView = rootView;
        this.ivDelete = ivDelete;
        this.ivGameLogo = ivGameLogo;
        this.tvGameName = tvGameName;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemGameListV2RecentlyPlay2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The root takes layout params from parent without being attached by the inflater; a true
     * attachToParent adds it afterwards and then needs a non-null parent.
     */
    @NonNull
    public static ItemGameListV2RecentlyPlay2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_game_list_v2_recently_play_2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * ivDelete, ivGameLogo and tvGameName are looked up in that order, each after id is set to its
     * id; the first null breaks out of the labeled block, so, for example, a missing ivGameLogo
     * leaves id equal to R.id.ivGameLogo and tvGameName is never searched.
     */
    @NonNull
    public static ItemGameListV2RecentlyPlay2Binding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.ivDelete;
            ImageView ivDelete = (ImageView) rootView.findViewById(id);
            if (ivDelete == null) {
                break missingId;
            }

            id = R.id.ivGameLogo;
            CornerImageView ivGameLogo = (CornerImageView) rootView.findViewById(id);
            if (ivGameLogo == null) {
                break missingId;
            }

            id = R.id.tvGameName;
            TextView tvGameName = (TextView) rootView.findViewById(id);
            if (tvGameName == null) {
                break missingId;
            }

            // rootView must be a FrameLayout, or this cast throws ClassCastException.
            return new ItemGameListV2RecentlyPlay2Binding((FrameLayout) rootView, ivDelete,
                    ivGameLogo, tvGameName);
        }
        // Turns the remembered id into its full resource name, which is appended to the
        // StringDecoder.fetchValue text as the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.fetchValue("e15FRFFXVRVKU0ZDXkpcVhVOX1JBF09QRl0Yf3MMFw==").concat(missingId));
    }
}
