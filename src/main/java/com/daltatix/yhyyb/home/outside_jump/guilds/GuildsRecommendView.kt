package com.daltatix.yhyyb.home.outside_jump.guilds

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ClickUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.daltatix.yhyyb.R
import com.daltatix.yhyyb.databinding.DialogOutsideGameGuildsRecommendBinding
import com.daltatix.yhyyb.databinding.ItemOutsideGameGuildsRecommendBinding
import com.talratra.guang.adsource.mediatomsource.EventReporter
import com.talratra.guang.adsource.mediatomsource.GuildRecommendItem
import com.talratra.guang.adsource.mediatomsource.LocalCacheStore
import com.talratra.guang.adsource.mediatomsource.StringHelper
import com.talratra.guang.adsource.mediatomsource.dimenToPx
import com.talratra.guang.adsource.mediatomsource.loadImage

class GuildsRecommendView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = -1
) : ConstraintLayout(context, attrs, defStyle) {

    private val binding = DialogOutsideGameGuildsRecommendBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    private val adapter: GuildsRecommendListAdapter by lazy {
        GuildsRecommendListAdapter(AdapterCallbackForwarder(this))
    }
    var callback: ViewCallback? = null

    fun show(container: FrameLayout, recommendList: MutableList<GuildRecommendItem>) {
        val adapter = this.adapter
        binding.rvGuilds.adapter = adapter
        binding.rvGuilds.layoutManager = LinearLayoutManager(context)
        binding.rvGuilds.addItemDecoration(object : RecyclerView.ItemDecoration() {

            private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                color = Color.parseColor(StringHelper.decode(""))
            }
            override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
                super.onDraw(canvas, parent, state)
                val childCount = parent.childCount
                val dip = context?.dimenToPx(R.dimen.wan_dp_1) ?: 0f
                for (i in 0 until childCount) {
                    val childView = parent.getChildAt(i)
                    if (i in adapter.data.indices) {
                        val layoutParams = childView.layoutParams
                        if (layoutParams is RecyclerView.LayoutParams) {
                            val top = childView.bottom.toFloat() + layoutParams.bottomMargin * 1f
                            canvas.drawRect(
                                childView.left.toFloat(),
                                top,
                                childView.right.toFloat(),
                                top + dip,
                                paint
                            )
                        }
                    }
                }
            }
        })
        adapter.setNewInstance(recommendList)
        binding.root.setOnClickListener {

        }
        ClickUtils.applySingleDebouncing(binding.ivClose) {
            dismiss()
        }
        container.addView(this)
        LocalCacheStore.getInstance().updateDailyPopup()
        EventReporter.event(StringHelper.decode(""))
            .putString(StringHelper.decode(""), StringHelper.decode(""))
            .send()
    }

    fun updateList(recommendList: MutableList<GuildRecommendItem>) {
        adapter.setNewInstance(recommendList)
    }

    fun dismiss() {
        this.visibility = GONE
        val parent = this.parent
        if (parent is ViewGroup) {
            parent.removeView(this)
        }
        callback?.onDismiss()
    }


    class GuildsRecommendListAdapter(private val callback: ItemActionListener) :
        BaseQuickAdapter<GuildRecommendItem, BaseViewHolder>(
            R.layout.item_outside_game_guilds_recommend, null
        ) {

        override fun convert(holder: BaseViewHolder, item: GuildRecommendItem) {
            val binding = ItemOutsideGameGuildsRecommendBinding.bind(holder.itemView)
            val oh = item.guildInfo
            binding.ivGuildsIcon.loadImage(oh.headPortrait)
            binding.tvGuildsName.text = oh.name
            binding.tvGuildsNum.text = oh.userCount.toString() + "/" + oh.maxUserCount
            binding.tvGuildsContribute.text = oh.valueAlias.toString()

            val take = oh.gameList.take(2)

            take.forEachIndexed { index, gi ->
                when (index) {
                    0 -> {
                        binding.ivGame1.loadImage(gi.iconUrl, placeholder = R.drawable.bg_f4f4f4_c6)
                    }

                    1 -> {
                        binding.ivGame2.loadImage(gi.iconUrl, placeholder = R.drawable.bg_f4f4f4_c6)
                    }
                }
            }
            if (take.size == 1) {
                binding.ivGame2.visibility = View.GONE
                binding.ivGame1.visibility = View.VISIBLE
                binding.tvGamePlaceHolder.visibility = View.GONE
            } else if (take.isEmpty()) {
                binding.ivGame2.visibility = View.GONE
                binding.ivGame1.visibility = View.GONE
                binding.tvGamePlaceHolder.visibility = View.VISIBLE
            } else {
                binding.ivGame2.visibility = View.VISIBLE
                binding.ivGame1.visibility = View.VISIBLE
                binding.tvGamePlaceHolder.visibility = View.GONE
            }
            when (item.status) {
                0 -> {
                    binding.tvJoin.setText(StringHelper.decode(""))
                    binding.tvJoin.setTextColor(Color.parseColor(StringHelper.decode("")))
                    binding.tvJoin.setBackgroundResource(R.drawable.bg_f7f7f7_c29)
                    binding.tvJoin.setOnClickListener { }
                }

                2 -> {
                    binding.tvJoin.setText(StringHelper.decode(""))
                    binding.tvJoin.setTextColor(Color.BLACK)
                    binding.tvJoin.setBackgroundResource(R.drawable.bg_ffd821_c29)
                    ClickUtils.applySingleDebouncing(binding.tvJoin) {
                        callback.onJoinClick(item)
                    }
                }

                else -> {
                    binding.tvJoin.setText(StringHelper.decode(""))
                    binding.tvJoin.setTextColor(Color.parseColor(StringHelper.decode("")))
                    binding.tvJoin.setBackgroundResource(R.drawable.bg_f7f7f7_c29)
                    binding.tvJoin.setOnClickListener { }
                }
            }
            ClickUtils.applySingleDebouncing(binding.root) {
                callback.onItemClick(item)
            }
        }

        interface ItemActionListener {
            fun onItemClick(item: GuildRecommendItem)
            fun onJoinClick(item: GuildRecommendItem)
        }
    }

    interface ViewCallback {
        fun onItemClick(item: GuildRecommendItem)
        fun onJoinClick(item: GuildRecommendItem)
        fun onDismiss()
    }


}
