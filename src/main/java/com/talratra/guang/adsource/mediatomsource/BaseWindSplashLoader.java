package com.talratra.guang.adsource.mediatomsource;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.function.BooleanSupplier;

/**
 * Sigmob（WindAd）广告源加载器的基类：代码位即 placementId，竞价时带 bidToken 加载；
 * 展示任务在广告未就绪时每 100ms 重试，超过超时时间仍未就绪则展示失败。
 */
public abstract class BaseWindSplashLoader extends BaseAdLoader {

    private static final long RETRY_MS = 100;

    protected final String placementId;
    /** 竞价返回的 token，有值时按竞价加载 */
    protected String bidToken;
    /** 请求超时（毫秒） */
    protected long timeoutMillis = 5000;

    protected BaseWindSplashLoader(Context context, AdConfig config, PositionConfigBean.AdConfigItem item,
                                   AdLoadListener listener, AdLoaderConfig options, String loadKey) {
        super(context, config, item, listener, options, loadKey);
        placementId = positionId;
    }

    public boolean isRewardVideo() {
        return false;
    }

    public boolean isEnabled() {
        return true;
    }

    /** SDK 广告对象（反射读取的内部信息），没有时为 null */
    public Object getAdObject() throws Throwable {
        return null;
    }

    public Object getExtraObject() throws Throwable {
        return null;
    }

    protected boolean isBiddingMode() {
        return isBidding();
    }

    /** 自定义参数（JSON）随请求带给 SDK */
    protected String getExtraJson() {
        return adLoaderConfig != null ? adLoaderConfig.getExtraInfo() : null;
    }

    // ---------- 加载结果 ----------

    protected void recordLoadFailure(String msg) {
        notifyLoadErrorMessage(msg);
    }

    /** 加载状态由 notifyLoadFailed 记下，这里只留日志 */
    protected void finishFailedLoad() {
        Logger4.info(logTag, getClass().getSimpleName() + " load finished with failure, placementId: " + placementId);
    }

    protected void clearLoadState() {
        finishFailedLoad();
    }

    // ---------- 展示 ----------

    protected void showWhenReady(BooleanSupplier showTask) {
        tryShow(showTask, 0);
    }

    protected void runWhenReady(BooleanSupplier showTask) {
        showWhenReady(showTask);
    }

    protected void runShowTask(BooleanSupplier showTask) {
        showWhenReady(showTask);
    }

    private void tryShow(BooleanSupplier showTask, int tries) {
        if (showTask.getAsBoolean()) {
            return;
        }
        if ((tries + 1) * RETRY_MS > timeoutMillis) {
            reportShowError(-100, getClass().getSimpleName() + " 广告未就绪");
            return;
        }
        new Handler(Looper.getMainLooper()).postDelayed(() -> tryShow(showTask, tries + 1), RETRY_MS);
    }

    protected void handleAdNotLoaded() {
        handleMissingAd();
    }

    /** 播放出错，展示失败由 reportShowError 上报 */
    protected void notifyPlayError(String msg) {
        Logger4.warn(logTag, getClass().getSimpleName() + " 播放失败：" + msg);
    }

    protected void onShowFailed(String msg) {
        notifyPlayError(msg);
    }

    // ---------- 生命周期 ----------

    /** 被分层组关联、解除关联时调用 */
    public void onAttachLoader(AdLoader adLoader) {
    }

    public void onDetachLoader(AdLoader adLoader) {
    }

    public void onDestroy() {
    }

    @Override
    public void destroy() {
        onDestroy();
        super.destroy();
    }
}
