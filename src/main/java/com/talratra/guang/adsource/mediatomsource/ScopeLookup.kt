package com.talratra.guang.adsource.mediatomsource

import org.koin.core.scope.Scope
import org.koin.java.KoinJavaComponent

/**
 * 按 scopeId 从当前 Koin 实例中取出 Scope，并解析其中的 ScopeComponent 组件。
 *
 * @param scopeId Scope 标识。
 * @return 对应的 ScopeComponent 实例；找不到 Scope 时返回 null。
 */
fun findComponent(scopeId: String): RedPacketSoundController? {
    // Returns null when the lookup finds no scope for this id, which the safe call below passes
    // through.
    val scope: Scope? = KoinJavaComponent.getKoin().getScopeOrNull(scopeId)
    return scope?.get(RedPacketSoundController::class, null, null)
}
