package com.daltatix.yhyyb.game.bussiness.container.enhanced.redpacket

import android.animation.ValueAnimator
import android.graphics.Color
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.DebouncingUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.daltatix.yhyyb.game.bussiness.R
import com.daltatix.yhyyb.game.bussiness.databinding.WanGameBusinessItemDailyCashRespNewBinding
import com.daltatix.yhyyb.game.bussiness.databinding.WanGameBusinessItemEnhancedRedpacketSidebarPropsBinding
import com.daltatix.yhyyb.game.bussiness.databinding.WanGameBusinessItemSignInRewardBinding
import com.daltatix.yhyyb.game.bussiness.widget.enhanced.redpacket.GetCashEveryDayPanel
import com.talratra.guang.adsource.mediatomsource.AmountFormat
import com.talratra.guang.adsource.mediatomsource.DailyCashItem
import com.talratra.guang.adsource.mediatomsource.GameInfo
import com.talratra.guang.adsource.mediatomsource.RecommendSection as GameListItem
import com.talratra.guang.adsource.mediatomsource.PropsItem as PropsInfo
import com.talratra.guang.adsource.mediatomsource.PropsSection as PropsItem
import com.talratra.guang.adsource.mediatomsource.RedBagInfo
import com.talratra.guang.adsource.mediatomsource.SidebarItem
import com.talratra.guang.adsource.mediatomsource.SignInItem
import com.talratra.guang.adsource.mediatomsource.StringHelper
import com.talratra.guang.adsource.mediatomsource.UserCashItem
import com.talratra.guang.adsource.mediatomsource.load

class GameEnhancedRedPacketSidebarAdapter(
    private val callback: RedPacketSidebarCallback,
) : BaseMultiItemQuickAdapter<SidebarItem, BaseViewHolder>(null) {

    init {
        addItemType(1, R.layout.wan_game_business_enhanced_redpacket_siderbar_item_1)
        addItemType(2, R.layout.wan_game_business_enhanced_redpacket_siderbar_item_2)
        addItemType(3, R.layout.wan_game_business_enhanced_redpacket_siderbar_item_3)
        addItemType(4, R.layout.wan_game_business_enhanced_redpacket_siderbar_item_daily_cash)
        addItemType(5, R.layout.wan_game_business_enhanced_redpacket_siderbar_item_sign_in_reward)
        addItemType(6, R.layout.wan_game_business_enhanced_redpacket_siderbar_item_daily_cash_resp_new)
    }

    fun convertCash(cashNum: Double, convertRedBagNum: Int) {
        val targetIndex = data.indexOfFirst { it is UserCashItem }
        if (targetIndex >= 0) {
            (data[targetIndex] as? UserCashItem)?.let { userCashData ->
                // Keep the old values so the next bind animates from them to the new totals
                userCashData.prevCash = userCashData.cash
                userCashData.prevRedBag = userCashData.redBag
                userCashData.cash = userCashData.cash + cashNum
                userCashData.redBag = userCashData.redBag - convertRedBagNum
                data[targetIndex] = userCashData
                notifyItemChanged(targetIndex)
            }
        }
    }

    override fun convert(holder: BaseViewHolder, data: SidebarItem) {
        when (holder.itemViewType) {
            1 -> {
                val userCashData = data as? UserCashItem ?: return
                holder.getViewOrNull<ImageView>(R.id.ivIcon)?.let { ivAvatar ->
                    Glide.with(context).load(userCashData.avatarUrl).circleCrop().into(ivAvatar)
                }
                holder.getViewOrNull<TextView>(R.id.tvUserName)?.text = userCashData.userName
                holder.getViewOrNull<TextView>(R.id.ivRedeem)?.let {
                    ClickUtils.applySingleDebouncing(it) { callback.onRedeemClick() }
                }
                holder.getViewOrNull<TextView>(R.id.tvCash)?.let { tvCash ->
                    // Animate from the previous value, or from zero when nothing changed
                    val targetCash = if (userCashData.cash == userCashData.prevCash) {
                        0.0
                    } else {
                        userCashData.prevCash
                    }
                    ValueAnimator.ofFloat(targetCash.toFloat(), userCashData.cash.toFloat()).apply {
                        duration = 400
                        interpolator = AccelerateInterpolator()
                        addUpdateListener {
                            tvCash.text = AmountFormat.formatCash((it.animatedValue as? Float) ?: 0f)
                        }
                        start()
                    }
                }
                holder.getViewOrNull<ImageView>(R.id.ivCash)?.let {
                    Glide.with(context).load(StringHelper.decode("")).into(it)
                }
                holder.getViewOrNull<TextView>(R.id.tvRedBag)?.let { tvRedBag ->
                    val targetRedBag = if (userCashData.redBag != userCashData.prevRedBag) {
                        userCashData.prevRedBag
                    } else {
                        0
                    }
                    ValueAnimator.ofInt(targetRedBag, userCashData.redBag).apply {
                        duration = 400
                        interpolator = AccelerateInterpolator()
                        addUpdateListener {
                            tvRedBag.text = ((it.animatedValue as? Int) ?: 0).toString()
                        }
                        start()
                    }
                }
                holder.getViewOrNull<ImageView>(R.id.ivRedBag)?.let {
                    Glide.with(context).load(StringHelper.decode("")).into(it)
                }
                holder.getViewOrNull<TextView>(R.id.tvWithdraw)?.let {
                    ClickUtils.applySingleDebouncing(it) { callback.onWithdrawClick() }
                }
                holder.getViewOrNull<TextView>(R.id.tvExchange)?.let {
                    ClickUtils.applySingleDebouncing(it) { callback.onExchangeClick() }
                }
            }
            2 -> {
                val gamePropsItem = data as? PropsItem ?: return
                holder.getViewOrNull<TextView>(R.id.tvTitle)?.text = StringHelper.decode("") + gamePropsItem.props.size + StringHelper.decode("")
                holder.getViewOrNull<RecyclerView>(R.id.rvProps)?.let {
                    it.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                    val adapter = GamePropsAdapter()
                    it.adapter = adapter
                    adapter.setOnItemClickListener { _, _, position ->
                        (adapter.data.getOrNull(position) as? PropsInfo)?.let {
                            callback.onPropsClick(it)
                        }
                    }
                    adapter.setNewInstance(ArrayList<PropsInfo>().apply { addAll(gamePropsItem.props) })
                }
            }
            3 -> {
                val gameListData = data as? GameListItem ?: return
                holder.getViewOrNull<RecyclerView>(R.id.rvGameList)?.let {
                    it.layoutManager = GridLayoutManager(context, 4)
                    val adapter = GameRecommendAdapter()
                    it.adapter = adapter
                    adapter.setNewInstance(ArrayList<GameInfo>().apply { addAll(gameListData.gameList.games) })
                    adapter.setOnItemClickListener { _, itemView, position ->
                        if (!DebouncingUtils.isValid(itemView, 800L)) {
                            return@setOnItemClickListener
                        }
                        if (position >= 0 && position < adapter.data.size) {
                            callback.onGameClick(adapter.data[position])
                        }
                    }
                }
            }
            6 -> {
                val userDailyCashData = (data as? DailyCashItem) ?: return
                holder.getViewOrNull<TextView>(R.id.tvGo)?.let {
                    if (userDailyCashData.status > 1) {
                        it.setBackgroundResource(R.drawable.wan_game_business_bg_b3ffe3a7_c39)
                        it.text = StringHelper.decode("")
                    } else {
                        it.setBackgroundResource(R.drawable.wan_game_business_bg_feeabf_fecd73_c39)
                        it.text = StringHelper.decode("")
                    }
                }
                holder.getViewOrNull<RecyclerView>(R.id.rvDaySign)?.let {
                    it.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                    val adapter = DailyCashRespNewAdapter()
                    it.adapter = adapter
                    adapter.setNewInstance(ArrayList<DailyCashItem.DailyCashDay>().apply { addAll(userDailyCashData.days) })
                    adapter.setOnItemClickListener { _, itemView, position ->
                        if (!DebouncingUtils.isValid(itemView, 800L)) {
                            return@setOnItemClickListener
                        }
                        callback.onDailyCashItemClick()
                    }
                }
            }
            4 -> {
                val userDailyCashData = (data as? RedBagInfo)?: return
                holder.getViewOrNull<ImageView>(R.id.ivBg)?.let {
                    Glide.with(context).load(StringHelper.decode("")).into(it)
                }
                holder.getViewOrNull<ImageView>(R.id.ivPanelBg)?.let {
                    Glide.with(context).load(StringHelper.decode("")).into(it)
                }
                holder.getViewOrNull<TextView>(R.id.tvGo)?.let {
                    if (userDailyCashData.statusValue > 1) {
                        it.setBackgroundResource(R.drawable.wan_game_business_bg_91ffffff_ffdb2f_c39)
                        it.text = StringHelper.decode("")
                        it.setTextColor(Color.parseColor(StringHelper.decode("")))
                    } else {
                        it.setBackgroundResource(R.drawable.wan_game_business_bg_ffdb2f_c39)
                        it.text = StringHelper.decode("")
                        it.setTextColor(Color.parseColor(StringHelper.decode("")))
                    }
                }
                holder.getViewOrNull<GetCashEveryDayPanel>(R.id.getCashEveryDayPanel)?.let {
                    it.bindData(userDailyCashData)
                }
                holder.getViewOrNull<View>(R.id.rootView)?.let {
                    ClickUtils.applySingleDebouncing(it) { callback.onDailyCashClick() }
                }
            }
            5 -> {
                val userSignInItemData = (data as? SignInItem) ?: return
                holder.getViewOrNull<TextView>(R.id.tvGo)?.let {
                    if (userSignInItemData.status > 1) {
                        it.setBackgroundResource(R.drawable.wan_game_business_bg_fff1de_c39)
                        it.text = StringHelper.decode("")
                        it.setTextColor(Color.parseColor(StringHelper.decode("")))
                    } else {
                        it.setBackgroundResource(R.drawable.wan_game_business_bg_ffe3b3_c39)
                        it.text = StringHelper.decode("")
                        it.setTextColor(Color.parseColor(StringHelper.decode("")))
                    }
                }
                holder.getViewOrNull<RecyclerView>(R.id.rvDaySign)?.let {
                    it.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                    val adapter = SignInRewardAdapter()
                    it.adapter = adapter
                    adapter.setNewInstance(ArrayList<SignInItem.SignInDay>().apply { addAll(userSignInItemData.days) })
                    adapter.setOnItemClickListener { _, itemView, position ->
                        if (!DebouncingUtils.isValid(itemView, 800L)) {
                            return@setOnItemClickListener
                        }
                        callback.onSignInClick()
                    }
                }
                holder.getViewOrNull<View>(R.id.rootView)?.let {
                    ClickUtils.applySingleDebouncing(it) { callback.onSignInClick() }
                }
            }
            else -> {}
        }
    }

    class GamePropsAdapter : BaseQuickAdapter<PropsInfo, BaseViewHolder>(
        R.layout.wan_game_business_item_enhanced_redpacket_sidebar_props
    ) {
        override fun convert(holder: BaseViewHolder, item: PropsInfo) {
            val binding = WanGameBusinessItemEnhancedRedpacketSidebarPropsBinding.bind(holder.itemView)
            Glide.with(context).load(item.iconUrl).into(binding.ivProps)
            val tag = item.propsTag
            if (item.priceCents <= 0L) {
                binding.tvPropsTag.visibility = View.GONE
            } else {
                if (tag != null) {
                    binding.tvPropsTag.visibility = View.VISIBLE
                    binding.tvPropsTag.text = tag.tagName + StringHelper.decode("")
                } else {
                    binding.tvPropsTag.visibility = View.VISIBLE
                    binding.tvPropsTag.text = StringHelper.decode("") + AmountFormat.formatPrice(item.priceCents)
                }
            }
            if (tag != null) {
                binding.tvNum.visibility = View.VISIBLE
                binding.tvNum.text = StringHelper.decode("") + tag.count
            } else {
                binding.tvNum.visibility = View.INVISIBLE
            }
        }
    }

    class GameRecommendAdapter : BaseQuickAdapter<GameInfo, BaseViewHolder>(
        R.layout.wan_game_business_item_enhanced_redpacket_sidebar_game
    ) {
        override fun convert(holder: BaseViewHolder, item: GameInfo) {
            holder.getViewOrNull<ImageView>(R.id.item_game_img)?.let {
                it.load(
                    item.imageUrl,
                    placeholderResId = R.color.action_bar_title_color
                )
            }
            holder.getViewOrNull<ImageView>(R.id.ivGameIcon)?.let {
                it.load(
                    item.iconUrl
                )
            }
            holder.getViewOrNull<TextView>(R.id.tvGameName)?.text = item.name
        }
    }

    class SignInRewardAdapter : BaseQuickAdapter<SignInItem.SignInDay, BaseViewHolder>(
        R.layout.wan_game_business_item_sign_in_reward
    ) {
        override fun convert(holder: BaseViewHolder, item: SignInItem.SignInDay) {
            val binding = WanGameBusinessItemSignInRewardBinding.bind(holder.itemView)
            binding.tvDayDesc.text = item.dayDesc
            if (item.state == 2) {
                binding.root.setBackgroundResource(R.drawable.wan_game_business_bg_fff6eb_c4_ffdeb8_s1)
                binding.tvDayDesc.setTextColor(Color.parseColor(StringHelper.decode("")))
                binding.ivStatus3.visibility = View.INVISIBLE
                binding.tvAmountDesc.visibility = View.VISIBLE
                binding.tvAmountDesc.setTextColor(Color.parseColor(StringHelper.decode("")))
                binding.tvAmountDesc.text = item.amountDesc
                binding.ivStatus2.visibility = View.VISIBLE
                binding.ivStatus2.setImageResource(R.mipmap.wan_game_business_img_sign_in_reward_2)
                binding.tvStatus1.visibility = View.INVISIBLE
            } else if (item.received == 1 && item.state == 1) {
                binding.root.setBackgroundResource(R.drawable.wan_game_business_bg_fd434e_c4)
                binding.tvDayDesc.setTextColor(Color.WHITE)
                binding.ivStatus3.visibility = View.INVISIBLE
                binding.tvAmountDesc.visibility = View.VISIBLE
                binding.tvAmountDesc.setTextColor(Color.parseColor(StringHelper.decode("")))
                binding.tvAmountDesc.text = item.amountDesc
                binding.ivStatus2.visibility = View.INVISIBLE
                binding.tvStatus1.visibility = View.VISIBLE
                binding.tvStatus1.setTextColor(Color.parseColor(StringHelper.decode("")))
                binding.tvStatus1.text = StringHelper.decode("")
            } else if (item.available == 1) {
                binding.root.setBackgroundResource(R.drawable.wan_game_business_bg_d4a46f_c4)
                binding.tvDayDesc.setTextColor(Color.WHITE)
                binding.ivStatus3.visibility = View.VISIBLE
                binding.ivStatus3.setImageResource(R.mipmap.wan_game_business_img_sign_in_reward_1)
                binding.tvAmountDesc.visibility = View.INVISIBLE
                binding.ivStatus2.visibility = View.INVISIBLE
                binding.tvStatus1.visibility = View.VISIBLE
                binding.tvStatus1.setTextColor(Color.parseColor(StringHelper.decode("")))
                binding.tvStatus1.text = StringHelper.decode("")
            } else {
                binding.root.setBackgroundResource(R.drawable.wan_game_business_bg_ffe3e1_c4_ffb0b0_s1)
                binding.tvDayDesc.setTextColor(Color.parseColor(StringHelper.decode("")))
                binding.ivStatus3.visibility = View.INVISIBLE
                binding.tvAmountDesc.visibility = View.VISIBLE
                binding.tvAmountDesc.setTextColor(Color.parseColor(StringHelper.decode("")))
                binding.tvAmountDesc.text = item.amountDesc
                binding.ivStatus2.visibility = View.INVISIBLE
                binding.tvStatus1.visibility = View.VISIBLE
                binding.tvStatus1.setTextColor(Color.parseColor(StringHelper.decode("")))
                binding.tvStatus1.text = StringHelper.decode("")
            }
        }
    }

    class DailyCashRespNewAdapter : BaseQuickAdapter<DailyCashItem.DailyCashDay, BaseViewHolder>(
        R.layout.wan_game_business_item_daily_cash_resp_new
    ) {

        override fun convert(holder: BaseViewHolder, item: DailyCashItem.DailyCashDay) {
            val binding = WanGameBusinessItemDailyCashRespNewBinding.bind(holder.itemView)
            if (item.reward.rewardStatus == 2) {
                binding.root.alpha = 0.5f
                binding.ivBg.setImageResource(R.mipmap.wan_game_business_img_daily_cash_resp_new_5)
                binding.tvDayDesc.visibility = View.VISIBLE
                binding.tvAmountDesc.visibility = View.VISIBLE
                binding.tvSignRewardAmount.visibility = View.GONE
                binding.tvSignRewardAmount.text = ""
                binding.tvDayDesc.text = item.dayDesc
                binding.tvAmountDesc.text = item.reward.amountDesc
                binding.tvStatus.text = StringHelper.decode("")
                binding.tvStatus.setTextColor(Color.parseColor(StringHelper.decode("")))
                binding.tvStatus.setBackgroundResource(R.drawable.wan_game_business_bg_feeabf_fecd73_c39)
            } else if (item.signed && item.reward.rewardStatus == 1) {
                binding.root.alpha = 1f
                binding.ivBg.setImageResource(R.mipmap.wan_game_business_img_daily_cash_resp_new_3)
                binding.tvDayDesc.visibility = View.GONE
                binding.tvAmountDesc.visibility = View.GONE
                binding.tvSignRewardAmount.visibility = View.VISIBLE
                binding.tvSignRewardAmount.text = item.reward.amountText
                binding.tvDayDesc.text = ""
                binding.tvAmountDesc.text = ""
                binding.tvStatus.text = StringHelper.decode("")
                binding.tvStatus.setTextColor(Color.parseColor(StringHelper.decode("")))
                binding.tvStatus.setBackgroundResource(R.drawable.wan_game_business_bg_feeabf_fecd73_c39)
            } else if (item.reward.rewardStatus == 4) {
                binding.root.alpha = 1f
                binding.ivBg.setImageResource(R.mipmap.wan_game_business_img_daily_cash_resp_new_4)
                binding.tvDayDesc.visibility = View.GONE
                binding.tvAmountDesc.visibility = View.GONE
                binding.tvSignRewardAmount.visibility = View.GONE
                binding.tvSignRewardAmount.text = ""
                binding.tvDayDesc.text = ""
                binding.tvAmountDesc.text = ""
                binding.tvStatus.text = StringHelper.decode("")
                binding.tvStatus.setTextColor(Color.parseColor(StringHelper.decode("")))
                binding.tvStatus.setBackgroundResource(R.drawable.wan_game_business_bg_d9d9d9_c39)
            } else {
                binding.root.alpha = 1f
                binding.ivBg.setImageResource(R.mipmap.wan_game_business_img_daily_cash_resp_new_3)
                binding.tvDayDesc.visibility = View.GONE
                binding.tvAmountDesc.visibility = View.GONE
                binding.tvSignRewardAmount.visibility = View.GONE
                binding.tvSignRewardAmount.text = ""
                binding.tvDayDesc.text = ""
                binding.tvAmountDesc.text = ""
                binding.tvStatus.text = StringHelper.decode("")
                binding.tvStatus.setTextColor(Color.parseColor(StringHelper.decode("")))
                binding.tvStatus.setBackgroundResource(R.drawable.wan_game_business_bg_ffe9d2_s1_c39)
            }
        }
    }

    interface RedPacketSidebarCallback {

        fun onSignInClick()

        fun onDailyCashClick()

        fun onWithdrawClick()

        fun onDailyCashItemClick()

        fun onEventClick()

        fun onGameClick(game: GameInfo)

        fun onExchangeClick()

        fun onRedeemClick()

        fun onPropsClick(props: PropsInfo)
    }
}
