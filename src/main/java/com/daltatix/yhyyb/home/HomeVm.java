package com.daltatix.yhyyb.home;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.blankj.utilcode.util.StringUtils;
import com.daltatix.yhyyb.bean.LastGameDetail;
import com.daltatix.yhyyb.utils.VmFactory;
import com.talratra.guang.adsource.mediatomsource.AdRewardManager;
import com.talratra.guang.adsource.mediatomsource.AppManager;
import com.talratra.guang.adsource.mediatomsource.ConfigBean;
import com.talratra.guang.adsource.mediatomsource.EventReporter;
import com.talratra.guang.adsource.mediatomsource.GameActivityBean2;
import com.talratra.guang.adsource.mediatomsource.GameApiClient;
import com.talratra.guang.adsource.mediatomsource.GameEntryConfig;
import com.talratra.guang.adsource.mediatomsource.GameFeedBean;
import com.talratra.guang.adsource.mediatomsource.GameInfoBean;
import com.talratra.guang.adsource.mediatomsource.GameIntentionTypeBean;
import com.talratra.guang.adsource.mediatomsource.GameRewardBean;
import com.talratra.guang.adsource.mediatomsource.LocalCacheStore;
import com.talratra.guang.adsource.mediatomsource.Logger4;
import com.talratra.guang.adsource.mediatomsource.ProductListModel;
import com.talratra.guang.adsource.mediatomsource.StringHelper;
import com.talratra.guang.adsource.mediatomsource.WelfareCardBean;
import com.talratra.guang.adsource.mediatomsource.WelfareInfo;

import java.util.ArrayList;
import java.util.List;

public class HomeVm extends ViewModel {
    private final MutableLiveData<Boolean> guideStatusLive = new MutableLiveData<>();

    private final MutableLiveData<GameListState> gameListLive = new MutableLiveData<>();

    private final HomePopHelper homePopHelper = new HomePopHelper();

    private final MutableLiveData<GameFeedBean> updateRecentlyPlayLiveData = new MutableLiveData<>();

    private final MutableLiveData<GameInfoBean> embedGameSecondLaunchLiveData = new MutableLiveData<>();
    private final MutableLiveData<LastGameDetail> embedGameSecondLaunchV2LiveData = new MutableLiveData<>();
    private final MutableLiveData<LastGameDetail> embedGameTiktokVideoLiveData = new MutableLiveData<>();
    private final MutableLiveData<GameEntryConfig> embedGameWinningIdeaLiveData = new MutableLiveData<>();

    private final MutableLiveData<ProductListModel> cplGameGuideLiveData = new MutableLiveData<>();
    private final MutableLiveData<Boolean> cplGameTabGuideUILiveData = new MutableLiveData<>();
    private final MutableLiveData<Boolean> showCPLReward2MineLiveData = new MutableLiveData<>();

    private final MutableLiveData<GameRewardBean> signUpPopLiveData = new MutableLiveData<>();
    private final MutableLiveData<GameActivityBean2> speedPassLiveData = new MutableLiveData<>();
    private final MutableLiveData<Boolean> speedPassEnterLiveData = new MutableLiveData<>();

    private final MutableLiveData<Boolean> cplFastMakeBallLiveData = new MutableLiveData<>();
    private final MutableLiveData<Boolean> brandPageBallLiveData = new MutableLiveData<>();

    private final MutableLiveData<WelfareCardBean> welfareCenterBallLiveData = new MutableLiveData<>();
    private final MutableLiveData<WelfareInfo> welfareCenterEnterLiveData = new MutableLiveData<>();

    private boolean inGameIntentionRequest = false;
    private final MutableLiveData<ConfigBean> gameIntentionBallLiveData = new MutableLiveData<>();
    private boolean shouldRefreshListByGameIntention = false;
    private boolean coldStartReadyInGameIntention = false;
    private final MutableLiveData<Boolean> gameIntentionRefreshLiveData = new MutableLiveData<>();

    public static HomeVm get(ViewModelStoreOwner owner) {
        return new ViewModelProvider(owner, VmFactory.getInstance()).get(HomeVm.class);
    }

    @Deprecated
    public GameInfoBean getFirstGameBean() {
        return null;
    }

    @Deprecated
    public void coldStartBall(GameFeedBean gameFeedBean, boolean first) {

    }

    @Deprecated
    public void requestGameList(boolean withTimezone) {

    }

    public int getGuideType() {
        return 0;
    }

    public void showSpeedPassEnter() {
        speedPassEnterLiveData.setValue(true);
    }

    private void onCplReward2MineResult(boolean isOk, @Nullable Boolean data, @NonNull String source, @Nullable String msg) {
        showCPLReward2MineLiveData.setValue(data);
    }

    private void checkCplReward() {
        GameApiClient.fetchBooleanSetting(this::onCplReward2MineResult);
    }

    public LiveData<Boolean> getShowCPLReward2MineLive() {
        return showCPLReward2MineLiveData;
    }

    public LiveData<GameInfoBean> getEmbedGameSecondLaunchLive() {
        return embedGameSecondLaunchLiveData;
    }

    public LiveData<LastGameDetail> getEmbedGameSecondLaunchV2Live() {
        return embedGameSecondLaunchV2LiveData;
    }

    public LiveData<LastGameDetail> getEmbedGameTiktokVideoLive() {
        return embedGameTiktokVideoLiveData;
    }

    public LiveData<GameEntryConfig> getEmbedGameWinningIdeaLive() {
        return embedGameWinningIdeaLiveData;
    }

    public LiveData<ProductListModel> getCPLGameGuideLive() {
        return cplGameGuideLiveData;
    }

    public LiveData<Boolean> getCPLGameTabGuideUILive() {
        return cplGameTabGuideUILiveData;
    }

    public LiveData<GameRewardBean> getSignUpPopLive() {
        return signUpPopLiveData;
    }

    public LiveData<GameActivityBean2> getSpeedPassLive() {
        return speedPassLiveData;
    }

    public LiveData<Boolean> getSpeedPassEnterLive() {
        return speedPassEnterLiveData;
    }

    public LiveData<Boolean> getCplFastMakeLive() {
        return cplFastMakeBallLiveData;
    }

    public LiveData<Boolean> getBrandPageBallLive() {
        return brandPageBallLiveData;
    }

    public LiveData<WelfareCardBean> getWelfareCenterBallLive() {
        return welfareCenterBallLiveData;
    }

    public LiveData<WelfareInfo> getWelfareCenterEnterLive() {
        return welfareCenterEnterLiveData;
    }

    public LiveData<GameListState> getGameList() {
        return gameListLive;
    }

    public LiveData<Boolean> getGuideStatus() {
        return guideStatusLive;
    }

    public LiveData<GameFeedBean> getUserRecentlyPlayLiveData() {
        return updateRecentlyPlayLiveData;
    }

    public LiveData<ConfigBean> getGameIntentionBallLive() {
        return gameIntentionBallLiveData;
    }

    public LiveData<Boolean> getGameIntentionRefreshLive() {
        return gameIntentionRefreshLiveData;
    }

    /*
    请求意图弹窗按钮
     */
    public void gameIntentionRequest() {
        if (!AdRewardManager.getInstance().shouldShowAd()) {
            inGameIntentionRequest = false;
            return;
        }
        ConfigBean config = AppManager.getInstance().getIntentionBallConfig();
        if (config != null) {
            inGameIntentionRequest = true;
            gameIntentionBallLiveData.setValue(config);
        } else {
            inGameIntentionRequest = false;
        }
    }

    /*
    确定意图弹窗点击回调
     */
    public void gameIntentionResponse(@NonNull List<GameIntentionTypeBean> allDatas, @Nullable String source) {
        if (!inGameIntentionRequest) {
            // 不应该执行到这里
            Logger4.log(StringHelper.fetchValue(""), StringHelper.fetchValue(""));
            return;
        }
        inGameIntentionRequest = false;
        if (allDatas.isEmpty()) {
            AdRewardManager.getInstance().savePendingCount(2); // 标识 请求过 并且没有游戏
            if (coldStartReadyInGameIntention) {
                Logger4.log(
                        StringHelper.fetchValue(""),
                        StringHelper.fetchValue("")
                );
                coldStartReadyInGameIntention = false;
                coldStartBallV2(false, source);
            }
            return;
        }
        List<Integer> idList = new ArrayList<>();
        for (int i = 0; i < allDatas.size(); i++) {
            idList.add(allDatas.get(i).getTypeId());
        }
        GameApiClient.submitIdList(idList, (isOk, data, source1, msg) -> onGameIntentionResult(allDatas, source, isOk, data, source1, msg));
    }

    private void onGameIntentionResult(@NonNull List<GameIntentionTypeBean> allDatas, @Nullable String source, boolean isOk, @Nullable Boolean data, @NonNull String source1, @Nullable String msg) {
        if (isOk) {
            AdRewardManager.getInstance().savePendingCount(1); // 标识 游戏意图 成功
            Logger4.log(StringHelper.fetchValue(""), StringHelper.fetchValue(""));
            shouldRefreshListByGameIntention = true; // 标识还需要刷 list
            for (int i = 0; i < allDatas.size(); i++) {
                GameIntentionTypeBean gameIntentionTypeBean = allDatas.get(i);

                EventReporter.event(StringHelper.fetchValue(""))
                        .putString(StringHelper.fetchValue(""), gameIntentionTypeBean.getTypeName())
                        .putString(StringHelper.fetchValue(""), StringHelper.fetchValue(""))
                        .send();
            }
        } else {
            Logger4.log(StringHelper.fetchValue(""), StringHelper.fetchValue("") + msg);
        }
        if (coldStartReadyInGameIntention) {
            Logger4.log(
                    StringHelper.fetchValue(""),
                    StringHelper.fetchValue("")
            );
            coldStartReadyInGameIntention = false;
            coldStartBallV2(false, source);
        }
    }

    private void onColdStartPopResult(boolean isOk, HomePopHelper.PopState popResult, @NonNull String source, @Nullable String msg) {
        homePopResultParse(popResult);
    }

    public void coldStartBallV2(boolean shouldAdd, @Nullable String source) {
        if (LocalCacheStore.getInstance().hasProfileFlag()) {
            return;
        }
        if (AdRewardManager.getInstance().isRestrictedChannel()) {
            return;
        }
        if (inGameIntentionRequest) {
            Logger4.log(
                    StringHelper.fetchValue(""),
                    StringHelper.fetchValue("")
            );
            coldStartReadyInGameIntention = true; // 标识需要冷启泡泡
            return;
        }
        checkCplReward();
        if (shouldAdd) {
            return;
        }
        String sourceTmp = StringUtils.null2Length0(source);
        homePopHelper.onColdStart(sourceTmp, this::onColdStartPopResult);
    }

    private void onHotStartPopResult(boolean isOk, HomePopHelper.PopState popResult, @NonNull String source, @Nullable String msg) {
        homePopResultParse(popResult);
    }

    public void hotStartBall(@Nullable String source) {
        if (LocalCacheStore.getInstance().hasProfileFlag()) {
            return;
        }
        if (AdRewardManager.getInstance().isRestrictedChannel()) {
            return;
        }
        if (AppUpdateDialog.Companion.isShowing()) {
            return;
        }
        if (inGameIntentionRequest) {
            return;
        }
        if (EmbedGameWinningIdeaV2Dialog.Companion.isShowing()) {
            return;
        }
        checkCplReward();
        String sourceTmp = StringUtils.null2Length0(source);
        homePopHelper.onHotStart(sourceTmp, this::onHotStartPopResult);
    }

    private void onResumePopResult(boolean isOk, HomePopHelper.PopState popResult, @NonNull String source, @Nullable String msg) {
        homePopResultParse(popResult);
    }

    public void homeActResume(@Nullable String source) {
        if (LocalCacheStore.getInstance().hasProfileFlag()) {
            return;
        }
        if (AdRewardManager.getInstance().isRestrictedChannel()) {
            return;
        }
        String sourceTmp = StringUtils.null2Length0(source);
        homePopHelper.onHomeActResume(sourceTmp, this::onResumePopResult);
    }

    private void homePopResultParse(HomePopHelper.PopState popResult) {
        if (popResult != null) {
            if (popResult instanceof HomePopHelper.PopState.ColdStartPop) {
                HomePopHelper.PopState.ColdStartPop gameEntryPop = (HomePopHelper.PopState.ColdStartPop) popResult;
                embedGameWinningIdeaLiveData.setValue(gameEntryPop.getPayload());

                if (shouldRefreshListByGameIntention) {
                    Logger4.log(StringHelper.fetchValue(""), StringHelper.fetchValue(""));
                    shouldRefreshListByGameIntention = false;
                    gameIntentionRefreshLiveData.setValue(true);
                }
            } else if (popResult instanceof HomePopHelper.PopState.LastGamePop) {
                HomePopHelper.PopState.LastGamePop lastGamePop = (HomePopHelper.PopState.LastGamePop) popResult;
                embedGameTiktokVideoLiveData.setValue(lastGamePop.getPayload());
            } else if (popResult instanceof HomePopHelper.PopState.GameGuidePop) {// 游戏引导弹窗
                HomePopHelper.PopState.GameGuidePop guidePop = (HomePopHelper.PopState.GameGuidePop) popResult;
                cplGameGuideLiveData.setValue(guidePop.getPayload());
            } else if (popResult instanceof HomePopHelper.PopState.NoPop) {// TAB 游戏视图
                cplGameTabGuideUILiveData.setValue(true);
            } else if (popResult instanceof HomePopHelper.PopState.InviteCodePop) {
                HomePopHelper.PopState.InviteCodePop retentionPop = (HomePopHelper.PopState.InviteCodePop) popResult;
                signUpPopLiveData.setValue(retentionPop.getPayload());
            } else if (popResult instanceof HomePopHelper.PopState.RecommendPop) {// 新人加速包
                HomePopHelper.PopState.RecommendPop recommendPop = (HomePopHelper.PopState.RecommendPop) popResult;
                speedPassLiveData.setValue(recommendPop.getPayload());
            } else if (popResult instanceof HomePopHelper.PopState.RecommendRetainPop) {// 新人加速包常驻
                speedPassEnterLiveData.setValue(true);
            } else if (popResult instanceof HomePopHelper.PopState.FastBallPop) {// 快速制作
                cplFastMakeBallLiveData.setValue(true);
            } else if (popResult instanceof HomePopHelper.PopState.PreloadPop) {// 品牌页
                brandPageBallLiveData.setValue(true);
            } else if (popResult instanceof HomePopHelper.PopState.WelfarePop) {// 福利中心
                HomePopHelper.PopState.WelfarePop welfarePop = (HomePopHelper.PopState.WelfarePop) popResult;
                welfareCenterBallLiveData.setValue(welfarePop.getPayload());
            } else if (popResult instanceof HomePopHelper.PopState.SpeedPassPop) {// 福利中心常驻
                HomePopHelper.PopState.SpeedPassPop speedPassPop = (HomePopHelper.PopState.SpeedPassPop) popResult;
                welfareCenterEnterLiveData.setValue(speedPassPop.getPayload());
            }
        }
    }

    @Override
    public void onCleared() {
        super.onCleared();
        homePopHelper.release();
    }

    public static class GameListState {

        public GameFeedBean recentlyPlayed;
        public List<GameInfoBean> games;
        public boolean showRecentSection;
        public boolean fromNetwork;

        public static GameListState ofRecentAndGames(GameFeedBean recentlyPlayed, List<GameInfoBean> games, boolean network) {
            HomeVm.GameListState state = new HomeVm.GameListState();
            state.recentlyPlayed = recentlyPlayed;
            state.showRecentSection = true;
            state.games = games;
            state.fromNetwork = network;
            return state;
        }

        public static GameListState ofGames(List<GameInfoBean> games, boolean network) {
            HomeVm.GameListState state = new HomeVm.GameListState();
            state.recentlyPlayed = null;
            state.showRecentSection = false;
            state.games = games;
            state.fromNetwork = network;
            return state;
        }

        public static GameListState ofGamesFlagged(List<GameInfoBean> games, boolean fromNet) {
            HomeVm.GameListState state = new HomeVm.GameListState();
            state.recentlyPlayed = null;
            state.showRecentSection = true;

            state.games = games;
            state.fromNetwork = fromNet;
            return state;
        }

    }
}
