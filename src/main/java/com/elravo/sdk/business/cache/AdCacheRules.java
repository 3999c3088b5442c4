package com.elravo.sdk.business.cache;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elravo.sdk.business.adn.adapter.AdnAdapter;
import com.elravo.sdk.business.engine.AdRequest;
import com.elravo.sdk.service.ServiceLocator;
import com.elravo.sdk.util.StringUtils2;

import java.util.ArrayList;
import java.util.List;

/**
 * 保底缓存的规则：广告的存活期与有效期、状态判定、是否可追加下发。
 */
public final class AdCacheRules {

    public static final int STATUS_VALID = 0;
    public static final int STATUS_EXPIRED = 2;
    public static final int STATUS_DESTROYED = 3;
    public static final int STATUS_NO_PRICE = 4;

    /** 缺省存活期 30 分钟，有效期 10 分钟 */
    private static final int DEFAULT_EXPIRE_SECONDS = 30 * 60;
    private static final int DEFAULT_VALID_SECONDS = 10 * 60;

    public interface RecycleCallback {
        void onRecycle(@NonNull List<InsuranceAdCache.SendPlan> extraSendPlan);
    }

    private AdCacheRules() {
    }

    /** 广告位配置 noah_extrapool_expire_time（秒）。 */
    public static long getExpireDuration(@NonNull AdnAdapter adapter) {
        String slotKey = adapter.getAdnInfo().getSlotKey();
        return ServiceLocator.getAdContext().getConfig()
                .getInt(slotKey, "noah_extrapool_expire_time", DEFAULT_EXPIRE_SECONDS) * 1000L;
    }

    /** 广告位配置 noah_extrapool_valid_time（秒）。 */
    public static long getValidDuration(@NonNull AdnAdapter adapter) {
        String slotKey = adapter.getAdnInfo().getSlotKey();
        return ServiceLocator.getAdContext().getConfig()
                .getInt(slotKey, "noah_extrapool_valid_time", DEFAULT_VALID_SECONDS) * 1000L;
    }

    /** 0 可用；2 超过存活期；3 已销毁；4 没有出价。 */
    public static int checkStatus(@Nullable AdnAdapter adapter) {
        if (adapter == null || adapter.isDestroyed()) {
            return STATUS_DESTROYED;
        }
        if (adapter.getPrice() <= 0) {
            return STATUS_NO_PRICE;
        }
        long age = System.currentTimeMillis() - adapter.getAdData().getReceiveTime();
        if (age > getExpireDuration(adapter)) {
            return STATUS_EXPIRED;
        }
        return STATUS_VALID;
    }

    public static boolean isInvalid(@Nullable AdnAdapter adapter) {
        return checkStatus(adapter) != STATUS_VALID;
    }

    /** 非保底节点、有代码位的广告才可以追加下发。 */
    public static boolean isSendable(@Nullable AdnAdapter adapter) {
        return adapter != null && !adapter.getAdnInfo().isInsurance()
                && StringUtils2.isNotEmpty(adapter.getAdnInfo().getPlacementId());
    }

    /**
     * 为排在最前、可追加下发的广告生成一条补量计划（数量取广告位配置 noah_extral_count，缺省 1），
     * 有计划时回调。
     */
    public static void recycle(@NonNull AdRequest request, @NonNull List<AdnAdapter> bestAds,
                               @NonNull List<AdnAdapter> unSortedAds, @NonNull RecycleCallback callback) {
        List<InsuranceAdCache.SendPlan> plans = new ArrayList<>();
        int count = request.getAdContext().getConfig().getInt(request.getSlotKey(), "noah_extral_count", 1);
        for (AdnAdapter adapter : bestAds) {
            if (isSendable(adapter)) {
                plans.add(new InsuranceAdCache.SendPlan(adapter.getAdnInfo(), count, true, -1,
                        adapter.getAdnInfo().isReportable()));
                break;
            }
        }
        if (!plans.isEmpty() && count > 0) {
            callback.onRecycle(plans);
        }
    }

    /** 视频广告与已销毁的广告不支持复用（广告位配置 noah_reuse_video_enable 打开时视频可复用）。 */
    public static boolean isUnsupportedForReuse(@Nullable AdnAdapter adapter) {
        if (adapter == null || adapter.isDestroyed()) {
            return true;
        }
        boolean videoReuse = ServiceLocator.getAdContext().getConfig()
                .getInt(adapter.getAdnInfo().getSlotKey(), "noah_reuse_video_enable", 0) == 1;
        return adapter.getAdData().isVideo() && !videoReuse;
    }
}
