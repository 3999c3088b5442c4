package com.daltatix.yhyyb.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.biz.base.page.AbstractFragment;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.daltatix.yhyyb.R;
import com.daltatix.yhyyb.databinding.PageGameListBinding;
import com.daltatix.yhyyb.utils.WanUtil;
import com.talratra.guang.adsource.mediatomsource.GameFeedBean;
import com.talratra.guang.adsource.mediatomsource.GameInfoBean;
import com.talratra.guang.adsource.mediatomsource.LoadMoreCallback;
import com.talratra.guang.adsource.mediatomsource.EventReporter;
import com.talratra.guang.adsource.mediatomsource.Logger4;
import com.talratra.guang.adsource.mediatomsource.AdRewardManager;
import com.talratra.guang.adsource.mediatomsource.StringDecoder;

import java.util.List;

public class GameListFragment extends AbstractFragment<PageGameListBinding> {
    private GameListAdapter gameListAdapter;
    private LinearLayoutManager layoutManager;
    private boolean mIsShownGuide = false;
    private View mRecentlyPlayHeaderView = null;

    public static GameListFragment newInstance(boolean showGuide, @Nullable String arg) {
        GameListFragment fragment = new GameListFragment();
        Bundle args = new Bundle();
        args.putBoolean(StringDecoder.fetchValue(""), showGuide);
        args.putString(StringDecoder.fetchValue(""), arg);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initData() {
        HomeVm homeVm = HomeVm.get(getActivity());
        homeVm.getGameList().observe(this, this::renderState);
        homeVm.getUserRecentlyPlayLiveData().observe(this, this::onRecentlyPlayChanged);
        homeVm.getEmbedGameSecondLaunchLive().observe(this, embedGameMetadata -> {
        });
        HomeVm.get(getActivity()).getGuideStatus().observe(this, this::onGuideStatusChanged);
        String arg = "";
        if (getArguments() != null) {
            arg = getArguments().getString(StringDecoder.fetchValue(""), "");
        }
        final EventReporter.EventBuilder eventBuilder = EventReporter.event(StringDecoder.fetchValue(""))
                .putString(StringDecoder.fetchValue(""), StringDecoder.fetchValue(""));
        if (!arg.isEmpty()) {
            eventBuilder.putString(StringDecoder.fetchValue(""), arg);
        }
        eventBuilder.send();
        AdRewardManager.getInstance().incrementLaunchCount();
        loadData(true);
    }

    private void renderState(HomeVm.GameListState gameListState) {
        // 处理普通的游戏列表
        List<GameInfoBean> gameInfoBeans = gameListState.games;
        if (gameListState.showRecentSection) {
            updateRecentlyPlayHeader(gameListState.recentlyPlayed);
        }

        if (gameListState.showRecentSection) { // 下拉刷新或者是首次
            binding.swipeRefreshLayout.setRefreshing(false);
            if (gameInfoBeans == null || gameInfoBeans.isEmpty()) {
                showPageError();
                // 下拉刷新时，请求失败，清空历史列表数据
                gameListAdapter.clearData();
            } else {
                gameListAdapter.resetData(gameInfoBeans); // 设置列表数据
                hidePageError();
                afterRefreshGameList(gameListState.recentlyPlayed);
            }
        } else { // 分页加载时
            gameListAdapter.addListData(gameInfoBeans);
        }

        if (gameListState.fromNetwork) {
            gameListAdapter.getLoadMoreModule().loadMoreComplete();
        } else {
            gameListAdapter.getLoadMoreModule().loadMoreEnd();
        }
    }

    // 下拉刷新后处理
    private void afterRefreshGameList(GameFeedBean recentlyPlayBean) {
        HomeVm homeVm = HomeVm.get(getActivity());
        // 展示引导
        if (!mIsShownGuide) {
            homeVm.coldStartBall(recentlyPlayBean, getArguments() != null && getArguments().getBoolean(StringDecoder.fetchValue(""), false));
            mIsShownGuide = true;
        }
        // 更新播放位置
        updateFirstCompletelyVisibleItemPosition();
    }

    private void onRecentlyPlayChanged(GameFeedBean recentlyPlayBean) {
        updateRecentlyPlayHeader(recentlyPlayBean);
    }

    private void onGuideStatusChanged(Boolean isShowGuide) {
        if (isShowGuide && getActivity() != null) {
            showGuide();
        }
    }

    @Override
    public void initView() {
        // 测试页面
        if (!StringDecoder.fetchValue("").equals(StringDecoder.fetchValue(""))) {
            binding.gameTitleImg.setOnLongClickListener(v -> {
                Intent intent = new Intent(getActivity(), TestFragment.class);
                startActivity(intent);
                return false;
            });
        }
        binding.swipeRefreshLayout.setRefreshing(true);
        binding.swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_orange_light, android.R.color.holo_red_light, android.R.color.holo_blue_light);
        binding.swipeRefreshLayout.setProgressBackgroundColorSchemeResource(android.R.color.white);
        binding.swipeRefreshLayout.setOnRefreshListener(this::onRefresh);
        layoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        binding.gameRecyclerView.setLayoutManager(layoutManager);
        binding.gameRecyclerView.setItemAnimator(null); // 设置动画为空
        binding.gameRecyclerView.setHasFixedSize(true); // 设置适配器的大小不会当数据更改的时候而改变大小
        gameListAdapter = new GameListAdapter(WanUtil.createHiddenMediaController(getContext()));
        binding.gameRecyclerView.setAdapter(gameListAdapter);
        binding.gameRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) { // 只有停止滚动时才去寻找
                    // 更新播放位置
                    updateFirstCompletelyVisibleItemPosition();
                }
            }
        });
        gameListAdapter.getLoadMoreModule().setOnLoadMoreListener(new LoadMoreCallback() {
            @Override
            public void onLoadMoreRequested() {
                loadData(false);
            }
        });
    }

    private void loadData(boolean stateReset) {
        HomeVm.get(getActivity()).requestGameList(stateReset);
    }

    private void showPageError() {
        binding.swipeRefreshLayout.setVisibility(View.GONE);
        binding.pageError.getRoot().setVisibility(View.VISIBLE);
        binding.pageError.getRoot().setOnClickListener(this::onErrorRetryClick);
    }

    private void hidePageError() {
        binding.swipeRefreshLayout.setVisibility(View.VISIBLE);
        binding.pageError.getRoot().setVisibility(View.GONE);
    }

    private void onRefresh() {
        loadData(true);
    }

    @SensorsDataInstrumented
    private void onErrorRetryClick(View view) {
        hidePageError();
        binding.swipeRefreshLayout.setRefreshing(true);
        loadData(true);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void updateFirstCompletelyVisibleItemPosition() {
        // 通知adapter可见位置变化，通知需要更新的位置
        int firstCompletelyVisibleItemPos = layoutManager.findFirstCompletelyVisibleItemPosition();
        int lastCompletelyVisibleItemPos = layoutManager.findLastCompletelyVisibleItemPosition();
        gameListAdapter.changePlayPos(firstCompletelyVisibleItemPos, lastCompletelyVisibleItemPos);
    }

    private void showGuide() {
        // 展示引导弹窗
        int anchorX = binding.swipeRefreshLayout.getLeft() + WanUtil.dpToPx(getActivity(), getResources().getDimension(R.dimen.margin_default));
        int anchorY = binding.swipeRefreshLayout.getTop();
        if (mRecentlyPlayHeaderView != null) {
            anchorY = anchorY + mRecentlyPlayHeaderView.getHeight();
        }
        if (getContext() == null) {
            return;
        }
        new GuideDialogView(getContext())
                .setAnchorPosition(new Pair<>(anchorX, anchorY))
                .show(binding.flGuide);
    }

    private void updateRecentlyPlayHeader(GameFeedBean recentlyPlayBean) {
        Context context = getContext();
        if (context == null) {
            return;
        }
        boolean showRedBag = recentlyPlayBean != null && recentlyPlayBean.hasRedBag;
        GameListHeaderView view = new GameListHeaderView(context)
                .setRecentlyPlayBean(recentlyPlayBean)
                .setRedBag(showRedBag);
        if (view.shouldShow()) {
            gameListAdapter.setHeaderView(view);
            mRecentlyPlayHeaderView = view;
        } else if (mRecentlyPlayHeaderView != null) {
            gameListAdapter.removeHeaderView(mRecentlyPlayHeaderView);
            mRecentlyPlayHeaderView = null;
        }
    }

    @Override
    public PageGameListBinding getBinding(LayoutInflater inflater, ViewGroup container) {
        return PageGameListBinding.inflate(inflater, container, false);
    }

    @Override
    public void onPause() {
        super.onPause();
        Logger4.log(StringDecoder.fetchValue(""), StringDecoder.fetchValue(""));
    }

}
