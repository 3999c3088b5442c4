package com.talratra.guang.adsource.mediatomsource

import org.json.JSONObject

/**
 * 媒体源数据实体
 * 包含源标识、源类型以及可选的源配置信息
 */
data class MediaAdSource(
    val sourceKey: String,
    val sourceType: String,
    var config: SourceConfig? = null
) {

    /**
     * 源配置数据类
     * 由JSON解析得到，缺失字段使用默认值
     */
    data class SourceConfig(
        val configId: Int = -1,
        val name: String = "",
        val adList: List<PositionPair> = emptyList(),
        val ratio: Double,
        val dataSource: String = "",
        val subtitle: String = "",
        val icon: String = "",
        val cover: String = "",
        val description: String = "",
        val score: Double = 0.0,
        val url: String = "",
        val path: String = "",
        val loadType: Int = 0,
        val timeout: Int = 0,
        val isShowAd: Boolean = false,
        val isCacheEnabled: Boolean = false,
        val isAutoPlay: Boolean = false,
        val retryCount: Int = 0,
        val status: Int = 2,
        val isPreload: Boolean = false,
        val isReady: Boolean = false,
        val videoConfig: VideoConfig = VideoConfig(),
        val bannerConfig: BannerConfig = BannerConfig(),
        val extraInfo: AdTaskConfig.TaskInfo? = null,
        val rankInfo: RankInfo? = null,
        val price: Double = 0.0,
        val extraTitle: String = "",
        val isNoCache: Boolean = false,
        val firstAdTime: Long = 180 * 1000L,
        val lastAdTime: Long = 0L,
        val isFreeAd: Boolean = false,
        val titleText: String = "",
        val vipInfo: VipInfo? = null,
        val isVip: Boolean = false,
        val isDebug: Boolean = false,
        val playerConfig: AdStrategyConfig = AdStrategyConfig(),
        val layoutType: Int = 0,
        /** 红包游戏的红包进度 */
        val redBagResponse: RedBagResponse? = null,
        /** 简易容器：外壳只有返回按钮 */
        val isSimpleContainer: Boolean = false,
        /** 游戏模式，宿主展示奖励弹窗时使用 */
        val gameMode: Int = -1
    ) {
        /** 游戏容器（外壳）按以下名字读配置：极速通关、增强型红包、红包游戏与单进程容器的判断相同 */
        val isSpeedPass: Boolean get() = isDebug
        val isEnhancedRedPacket: Boolean get() = isFreeAd
        val isOpenRedReward: Boolean get() = isPreload
        val embeddedGameUrl: String get() = url

        /**
         * loadType为1时为true
         */
        val isFirstLayout: Boolean
            get() = loadType == 1
        /**
         * 以dataSource为基础，附加固定参数后得到的文本
         */
        val formattedTitle: String
            get() {
                val titleTag = PairFactory.of(StringHelper.fetchValue(""), StringHelper.fetchValue(""))
                return ParamFormatter.format(dataSource, MapFactory.of(titleTag))
            }

        /**
         * 提供从JSON对象解析为SourceConfig实例的功能
         */
        companion object SourceConfigParser {
            /**
             * 从JSON对象解析为SourceConfig实例
             * @param json 源配置的JSON对象，可能为null
             * @return 解析后的SourceConfig实例，如果输入为null则返回null
             */
            fun parse(json: JSONObject?): SourceConfig? {
                if (json == null) return null

                // 视频配置与轮播配置共用的解析参数
                val nestedConfigFlag = json.optInt(StringHelper.fetchValue(""), 0)
                return SourceConfig(
                    name = json.optString(StringHelper.fetchValue(""), ""),
                    configId = json.optInt(StringHelper.fetchValue(""), -1),  // 默认-1
                    ratio = json.optDouble(StringHelper.fetchValue(""), 0.5),  // 默认比例0.5
                    dataSource = json.optString(StringHelper.fetchValue(""), ""),
                    subtitle = json.optString(StringHelper.fetchValue(""), ""),
                    icon = json.optString(StringHelper.fetchValue(""), ""),
                    cover = json.optString(StringHelper.fetchValue(""), ""),
                    description = json.optString(StringHelper.fetchValue(""), ""),
                    adList = json.optJSONArray(StringHelper.fetchValue(""))
                        ?.takeIf { it.length() > 0 }
                        ?.let { array ->
                            mutableListOf<PositionPair>().apply {
                                repeat(array.length()) { i ->
                                    val pair = PositionPair.DEFAULT_PARSER.parse(array.optJSONObject(i))
                                    if (pair != null) add(pair)
                                }
                            }
                        }?: emptyList(),
                    score = json.optDouble(StringHelper.fetchValue(""), 0.0),  // 默认评分0.0
                    url = json.optString(StringHelper.fetchValue(""), ""),
                    path = if(json.isNull(StringHelper.fetchValue(""))) "" else json.optString(StringHelper.fetchValue(""), ""),
                    loadType = json.optInt(StringHelper.fetchValue(""), 0),
                    timeout = json.optInt(StringHelper.fetchValue(""), 0),
                    isShowAd = json.optBoolean(StringHelper.fetchValue(""), false),
                    isCacheEnabled = json.optBoolean(StringHelper.fetchValue(""), false),
                    isAutoPlay = json.optBoolean(StringHelper.fetchValue(""), false),
                    retryCount = json.optInt(StringHelper.fetchValue(""), 0),
                    status = json.optInt(StringHelper.fetchValue(""), 2),  // 默认2
                    isPreload = json.optBoolean(StringHelper.fetchValue(""), false),
                    isReady = json.optBoolean(StringHelper.fetchValue(""), false),
                    videoConfig = VideoConfig.DEFAULT_PARSER.parse(
                        json.optJSONObject(StringHelper.fetchValue("")),
                        nestedConfigFlag
                    ) ?: VideoConfig(),
                    bannerConfig = BannerConfig.DEFAULT_PARSER.parse(
                        json.optJSONObject(
                            StringHelper.fetchValue(""))
                        ,
                        nestedConfigFlag
                    ) ?: BannerConfig(),
                    extraInfo = json.optJSONObject(StringHelper.fetchValue(""))?.let { taskJson ->
                        AdTaskConfig.TaskInfo(
                            taskJson.optInt(StringHelper.fetchValue(""), -1),
                            taskJson.optString(StringHelper.fetchValue(""), ""),
                            taskJson.optString(StringHelper.fetchValue(""), "")
                        )
                    },
                    rankInfo = RankInfo.DEFAULT_PARSER.parse(json.optJSONObject(StringHelper.fetchValue(""))),
                    price = json.optDouble(StringHelper.fetchValue(""), 0.0),  // 默认价格0
                    extraTitle = if(json.isNull(StringHelper.fetchValue(""))) "" else json.optString(StringHelper.fetchValue(""), ""),
                    isNoCache = json.optBoolean(StringHelper.fetchValue(""), false),
                    firstAdTime = json.optLong(StringHelper.fetchValue(""), 180000L),  // 默认180000
                    lastAdTime = json.optLong(StringHelper.fetchValue(""), 0L),  // 默认0
                    isFreeAd = json.optBoolean(StringHelper.fetchValue(""), false),
                    titleText = json.optString(StringHelper.fetchValue(""), ""),
                    vipInfo = json.optJSONObject(StringHelper.fetchValue(""))?.let { VipInfo.DEFAULT_PARSER.parse(it) },// VIP信息
                    isVip = json.optBoolean(StringHelper.fetchValue(""), false),
                    isDebug = json.optBoolean(StringHelper.fetchValue(""), false),
                    playerConfig = AdStrategyConfig.parseAdStrategy(json.optJSONObject(StringHelper.fetchValue("")))
                        ?: AdStrategyConfig(),
                    layoutType = json.optInt(StringHelper.fetchValue(""), 0),
                    isSimpleContainer = json.optBoolean(StringHelper.fetchValue(""), false),
                    gameMode = json.optInt(StringHelper.fetchValue(""), -1)
                )
            }
        }
    }

    /** 游戏配置（[config]） */
    val gameConfig: SourceConfig? get() = config

    /**
     * 获取配置状态
     * @return 配置中的状态值，配置为空时返回2
     */
    fun getConfigStatus(): Int {
        return config?.status ?: 2
    }

    /**
     * 获取VIP信息
     * @return VIP信息对象，配置或VIP信息为空时返回默认值
     */
    fun getVipInfo(): VipInfo {
        return config?.vipInfo ?: VipInfo()
    }

    /**
     * 广告源实体的工厂
     * 提供创建MediaAdSource实例的多种方法
     */
    companion object FACTORY {
        /**
         * 创建并返回一个 MediaAdSource 实例
         * @param sourceKey 唯一标识广告源的键
         * @param sourceType 广告源类型
         * @return 新创建的 MediaAdSource 实例
         */
        fun createSimple(sourceKey: String, sourceType: String): MediaAdSource {
            return MediaAdSource(sourceKey, sourceType)
        }

        /**
         * 创建并返回一个带默认配置的 MediaAdSource 实例
         * @param sourceKey 唯一标识广告源的键
         * @param sourceType 广告源类型
         * @param dataSource 数据源标识
         * @return 新创建的 MediaAdSource 实例
         */
        fun createWithConfig(
            sourceKey: String,
            sourceType: String,
            dataSource: String
        ): MediaAdSource {
            return MediaAdSource(sourceKey, sourceType, null).apply {
                this.config = SourceConfig(
                    name = sourceKey,
                    adList = emptyList(),  // 初始化为空列表
                    ratio = 0.1,           // 默认比例0.1
                    dataSource = dataSource,
                    subtitle = "",
                    icon = "",
                    cover = sourceType,
                    score = 5.0,    // 默认评分5.0
                    url = StringHelper.fetchValue(""),
                    loadType = 0,
                )
            }
        }
    }


    /**
     * 广告点位对数据类
     * 包含一个解析器用于从JSON对象解析为PositionPair实例
     */
    data class PositionPair(
        val cpPosition: String,
        val wzPosition: String
    ) {
        /**
         * 提供从JSON对象解析为PositionPair实例的功能
         */
        companion object DEFAULT_PARSER {

            /**
             * 从JSON对象解析为PositionPair实例
             * @param json 广告点位对的JSON对象，可能为null
             * @return 解析后的PositionPair实例，如果输入为null则返回null
             */
            fun parse(json: JSONObject?): PositionPair? {
                if (json == null) return null
                return PositionPair(
                    cpPosition = json.optString(StringHelper.fetchValue(""), ""),
                    wzPosition = json.optString(StringHelper.fetchValue(""), "")
                )
            }
        }
    }


    /**
     * 排行信息数据类
     * 包含活动状态、当前名次、排名偏移、活动结束奖励等信息
     */
    data class RankInfo(
        val activeStatus: Int = 0,
        val currentRank: Int = 0,
        val rankOffset: Int = 0,
        val endActivityReward: String = "",
        val showEndActivityWindow: Boolean = false,
        val rankListRespList: List<RankItem> = emptyList()
    ) {
        /**
         * activeStatus为2时为true
         */
        val isActive: Boolean
            get() = activeStatus == 2

        /**
         * activeStatus为0时为true
         */
        val isNotStarted: Boolean
            get() = activeStatus == 0

        /**
         * activeStatus为1时为true
         */
        val isInProgress: Boolean
            get() = activeStatus == 1

        /**
         * 排行项数据类，表示排行榜中的单个用户信息
         * 包含关卡、头像、昵称、排名和是否为当前用户等信息
         */
        data class RankItem(
            val checkpoint: Int = 0,
            val headPortrait: String = "",
            val nickName: String = "",
            val rank: Int = 0,
            val userSelf: Boolean = false
        ) {
            /**
             * 提供从JSON对象解析为RankItem实例的功能
             */
            companion object DEFAULT_PARSER {
                /**
                 * 从JSON对象解析为RankItem实例
                 * @param json 排行项的JSON对象，可能为null
                 * @return 解析后的RankItem实例，如果输入为null则返回null
                 */
                fun parse(json: JSONObject?): RankItem? {
                    if (json == null) return null
                    return RankItem(
                        checkpoint = json.optInt(StringHelper.fetchValue(""), 0),
                        headPortrait = if(json.isNull(StringHelper.fetchValue(""))) "" else json.optString(StringHelper.fetchValue(""), ""),
                        nickName = if(json.isNull(StringHelper.fetchValue(""))) "" else json.optString(StringHelper.fetchValue(""), ""),
                        rank = json.optInt(StringHelper.fetchValue(""), 0),
                        userSelf = json.optBoolean(StringHelper.fetchValue(""), false)
                    )
                }
            }
        }

        /**
         * 提供从JSON对象解析为RankInfo实例的功能
         */
        companion object DEFAULT_PARSER {
            /**
             * 从JSON对象解析为RankInfo实例
             * @param json 排行信息的JSON对象，可能为null
             * @return 解析后的RankInfo实例，如果输入为null则返回null
             */
            fun parse(json: JSONObject?): RankInfo? {
                if (json == null) return null
                return RankInfo(
                    activeStatus = json.optInt(StringHelper.fetchValue(""), 0),
                    currentRank = json.optInt(StringHelper.fetchValue(""), 0),
                    rankOffset = json.optInt(StringHelper.fetchValue(""), 0),
                    endActivityReward = if(json.isNull(StringHelper.fetchValue(""))) "" else json.optString(StringHelper.fetchValue(""), ""),
                    showEndActivityWindow = json.optBoolean(StringHelper.fetchValue(""), false),
                    rankListRespList = mutableListOf<RankItem>().apply {
                        json.optJSONArray(StringHelper.fetchValue(""))?.let { array ->
                            repeat(array.length()) { i ->
                                RankItem.DEFAULT_PARSER.parse(array.optJSONObject(i))?.let { add(it) }
                            }
                        }
                    }
                )
            }
        }
    }

    /**
     * VIP信息数据类，用于存储用户VIP相关信息
     * 包含剩余免费广告时间、VIP状态、剩余时间和VIP类型等信息
     */
    data class VipInfo(
        var remainFreeAdTime: Long = 0L,
        var vip: Boolean = false,
        var leftTime: Long = 0L,
        var vipType: Int = 0              // 取值见VipType常量
    ) {
        /**
         * VIP类型常量定义
         */
        object VipType {
            const val NONE = 0
            const val TYPE_ONE = 1
            const val TYPE_TWO = 2
        }

        /**
         * 提供从JSON对象解析为VipInfo实例的功能
         */
        companion object DEFAULT_PARSER {
            /**
             * 从JSON对象解析为VipInfo实例
             * @param json VIP信息的JSON对象，可能为null
             * @return 解析后的VipInfo实例，如果输入为null则返回null
             */
            fun parse(json: JSONObject?): VipInfo? {
                if (json == null) return null
                return VipInfo(
                    remainFreeAdTime = json.optLong(StringHelper.fetchValue(""), 0L),
                    vip = json.optBoolean(StringHelper.fetchValue(""), false),
                    leftTime = json.optLong(StringHelper.fetchValue(""), 0L),
                    vipType = json.optInt(StringHelper.fetchValue(""), 0)
                )
            }
        }
    }
}
