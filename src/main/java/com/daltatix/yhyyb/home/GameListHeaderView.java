package com.daltatix.yhyyb.home;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.talratra.guang.adsource.mediatomsource.GameFeedBean;

public class GameListHeaderView extends ConstraintLayout {
    private boolean hasRecentlyPlay;
    private boolean hasRedBag;

    public GameListHeaderView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public GameListHeaderView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public GameListHeaderView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
    }

    public boolean shouldShow() {
        return hasRecentlyPlay || hasRedBag;
    }

    public GameListHeaderView setRecentlyPlayBean(GameFeedBean recentlyPlayCallPopBean) {
        return this;
    }

    public GameListHeaderView setRedBag(boolean isShow) {
        return this;
    }
}
