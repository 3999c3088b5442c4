/*
 * Lists games in a two-column grid, reports taps on them, and opens a settings drawer. The grid
 * adapter is created with the activity and attached in initView. initData fills it from
 * GameApiClient.fetchGameTime. An item tap passes the debounce check and then the position lookup
 * before it is reported. start clears any existing task, so this screen becomes the root of a
 * fresh one.
 */
package com.daltatix.yhyyb.oasas

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.GridLayoutManager

import com.biz.base.page.AbstractActivity
import com.blankj.utilcode.util.DebouncingUtils
import com.daltatix.yhyyb.bean.GameV2Bean
import com.daltatix.yhyyb.databinding.PageOasasHomeBinding
import com.talratra.guang.adsource.mediatomsource.AppWidgetUpdater
import com.talratra.guang.adsource.mediatomsource.GameApiClient

class OasasHomeActivity : AbstractActivity<PageOasasHomeBinding>() {


    private val oasasHomeAdapter = OasasHomeListAdapter()

    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?): PageOasasHomeBinding {
        return PageOasasHomeBinding.inflate(inflater, container, false)
    }


    override fun initData() {
        // The list is replaced only when the callback reports success with a non-null entity; on
        // failure the grid keeps what it already shows, which is empty at first.
        GameApiClient.fetchGameTime { success, entity, _, _ ->
            if (success && entity != null) {
                // Copying into a fresh ArrayList gives the adapter a mutable list of its own,
                // separate from entity.products.
                val list = arrayListOf<GameV2Bean>()
                list.addAll(entity.products)
                oasasHomeAdapter.setNewInstance(list)
            }
        }
    }

    override fun initView() {
        binding.rvGameList.layoutManager = GridLayoutManager(this, 2)
        binding.rvGameList.adapter = oasasHomeAdapter

        binding.ivSetting.setOnClickListener {
            OasasHomeSettingDialog.showSettingDialog(this)
        }

        oasasHomeAdapter.setOnItemClickListener { _, view, position ->
            if (!DebouncingUtils.isValid(view, 800L)) {
                return@setOnItemClickListener
            }
            // A position that no longer maps to an item yields null and the tap is dropped.
            val item = oasasHomeAdapter.getItemOrNull(position) ?: return@setOnItemClickListener
            AppWidgetUpdater.getInstance().reportGameClick(item.prdId, item.productName)
        }
    }


    companion object {
        fun start(context: Context) {
            val intent = Intent(context, OasasHomeActivity::class.java).apply {
                // CLEAR_TASK only takes effect together with NEW_TASK, which also allows a
                // non-activity context to start this screen.
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

}
