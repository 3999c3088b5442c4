/*
 * Builds a new sidebar each time it is invoked and wires it to a fresh SidebarCallback that holds
 * the builder and the container tag.
 */
package com.daltatix.yhyyb.game.bussiness.container.builder

import android.content.Context
import com.daltatix.yhyyb.game.bussiness.container.enhanced.redpacket.GameEnhancedRedPacketSidebar

class SidebarProvider(
    private val context: Context,
    private val builder: EnhancedRedPacketOutsideGameUIBuilder,
    private val gameContainerTag: String
) : () -> GameEnhancedRedPacketSidebar {
    override fun invoke(): GameEnhancedRedPacketSidebar {
        return GameEnhancedRedPacketSidebar(context, SidebarCallback(builder, gameContainerTag))
    }
}
