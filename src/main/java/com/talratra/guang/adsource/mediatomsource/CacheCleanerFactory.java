/*
 * Files a finished ad loader into one of four ad cache pools held by AdCachePool. createCleaner
 * reads the loader's cache flags and returns one of four cleaner classes, each holding the
 * AdWorker whose pool key it uses and a log tag. Every clean follows the same steps on its own
 * pool: get the key from the worker, log, store the pool's cache info in the StatisticsInfo,
 * report a cache event, add the loader under that key, then store the pool's cache info again.
 */
package com.talratra.guang.adsource.mediatomsource;

import androidx.annotation.NonNull;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * Create cache cleaner by {@link AdLoader}.
 *
 */
public class CacheCleanerFactory {

    /**
     * The checks run in a fixed order, so a loader with more than one flag goes to the first
     * match. For example, a loader that is both high-eCPM and shared gets a HighPriceCleaner. A
     * loader with none of the three flags falls through to the normal pool.
     */
    public static CacheCleaner createCleaner(@NonNull AdLoader forLoader, AdWorker controller, String simpleName) {
        if (forLoader.isHighEcpmCache()) {
            return new HighPriceCleaner(controller, simpleName);
        }

        if (forLoader.isSharedCache()) {
            return new SharedPoolCleaner(controller, simpleName);
        }

        if (forLoader.isBottomCache()) {
            return new FallbackPoolCleaner(controller, simpleName);
        }

        return new NormalPoolCleaner(controller, simpleName);
    }


    public static final class HighPriceCleaner implements CacheCleaner {
        private final AdWorker worker;
        private final String tag;

        public HighPriceCleaner(AdWorker worker, String tag) {
            this.tag = tag;
            this.worker = worker;
        }

        /**
         * The local named sceneId holds the worker's high-eCPM pool key, which can differ from the
         * cache.getSceneId() shown in the log. The report runs before addLoader, so it sees the
         * pool as it was. The second setCacheInfo replaces the first, so info ends with the state
         * after the add.
         */
        @Override
        public void clean(StatisticsInfo info, AdLoader cache) {
            String sceneId = this.worker.getHighEcpmPoolKey();
            Logger4.info(tag, "开始移除高价池缓存 ：sceneId " + cache.getSceneId() +
                    ", positionId :" + cache.getPositionId() +
                    ",key: " + sceneId);
            HighEcpmPool cachePool = AdCachePool.getHighEcpmPool();
            info.setCacheInfo(cachePool.getCacheInfo(sceneId));
            StatisticsReporter.reportCacheEvent(info, sceneId, 3, cache.getPositionId());

            cachePool.addLoader(sceneId, cache);
            info.setCacheInfo(cachePool.getCacheInfo(sceneId));    // 将当前缓存信息收集起来
        }
    }

    public static final class FallbackPoolCleaner implements CacheCleaner {
        private final AdWorker worker;
        private final String tag;

        public FallbackPoolCleaner(AdWorker worker, String tag) {
            this.tag = tag;
            this.worker = worker;
        }

        /**
         * Same steps as HighPriceCleaner, but keyed by the worker's bottom pool key and filed into
         * AdCachePool's bottom pool.
         */
        @Override
        public void clean(StatisticsInfo info, AdLoader cache) {
            String sceneId = this.worker.getBottomPoolKey();
            Logger4.info(tag, "开始移除兜底池缓存 ：sceneId " + cache.getSceneId() +
                    ", positionId :" + cache.getPositionId() +
                    ",key: " + sceneId);
            AdLoaderPool cachePool = AdCachePool.getBottomPool();
            info.setCacheInfo(cachePool.getCacheInfo(sceneId));
            StatisticsReporter.reportCacheEvent(info, sceneId, 3, cache.getPositionId());

            cachePool.addLoader(sceneId, cache);
            info.setCacheInfo(cachePool.getCacheInfo(sceneId));    // 将当前缓存信息收集起来
        }
    }

    public static final class SharedPoolCleaner implements CacheCleaner {
        private final AdWorker worker;
        private final String tag;

        public SharedPoolCleaner(AdWorker worker, String tag) {
            this.tag = tag;
            this.worker = worker;
        }

        /**
         * Same steps, using the worker's shared pool key and AdCachePool's shared pool.
         */
        @Override
        public void clean(StatisticsInfo info, AdLoader cache) {
            String sceneId = this.worker.getSharedPoolKey();
            Logger4.info(tag, "开始移除共享池缓存 ：sceneId " + cache.getSceneId() +
                    ", positionId :" + cache.getPositionId() +
                    ",key: " + sceneId);
            SharedPool cachePool = AdCachePool.getSharedPool();
            info.setCacheInfo(cachePool.getCacheInfo(sceneId));
            StatisticsReporter.reportCacheEvent(info, sceneId, 3, cache.getPositionId());

            cachePool.addLoader(sceneId, cache);
            info.setCacheInfo(cachePool.getCacheInfo(sceneId));    // 将当前缓存信息收集起来
        }
    }

    public static final class NormalPoolCleaner implements CacheCleaner {
        private final AdWorker worker;
        private final String tag;

        public NormalPoolCleaner(AdWorker worker, String tag) {
            this.tag = tag;
            this.worker = worker;
        }

        /**
         * Same steps, using the worker's normal pool key and AdCachePool's normal pool.
         */
        @Override
        public void clean(StatisticsInfo info, AdLoader cache) {
            String sceneId = this.worker.getNormalPoolKey();
            Logger4.info(tag, "开始移除普通池缓存 ：sceneId " + cache.getSceneId() +
                    ", positionId :" + cache.getPositionId() +
                    ",key: " + sceneId);
            NormalPool cachePool = AdCachePool.getNormalPool();
            info.setCacheInfo(cachePool.getCacheInfo(sceneId));
            StatisticsReporter.reportCacheEvent(info, sceneId, 3, cache.getPositionId());

            cachePool.addLoader(sceneId, cache);
            info.setCacheInfo(cachePool.getCacheInfo(sceneId));    // 将当前缓存信息收集起来
        }
    }
}
