package com.talratra.guang.adsource.mediatomsource

import org.json.JSONObject

/** 联合搜索（游戏与外跳游戏）。参数 keyword, page, pageSize；data：GameDownloadBean {"pageData": {"current", "size", "total", "pages", "records": [SearchResultItem]}} */
const val PATH_JOINT_SEARCH = "api/game/joint-search"

/**
 * 联合搜索一页结果：名称含 keyword 的游戏（type 5）与外跳游戏（type 6）
 */
internal fun AdQueryService.fetchGameDownload(page: Int, pageSize: Int, keyword: String, callback: ResultCallback<GameDownloadBean>) {
    val params = JSONObject().put("keyword", keyword).put("page", page).put("pageSize", pageSize)
    GameApiClient.fetchHomeData(PATH_JOINT_SEARCH, params, GameDownloadBean::class.java, callback)
}
