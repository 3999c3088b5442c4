package com.talratra.guang.adsource.mediatomsource

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.daltatix.yhyyb.databinding.ItemGameListV2StyleStaggeredGridBinding
import com.caltatia.xq.R

class GameStaggeredItemDelegate(private val mListener: GameItemClickListener) :
    BaseItemDelegate() {

    override fun getItemViewType(): Int = 9

    override fun getLayoutId(): Int = R.layout.cy

    override fun convert(holder: BaseViewHolder, item: MultiItem) {
        val p = (if (item.itemType == getItemViewType() && item is GameStaggeredItem) item else null) ?: return
        ItemGameListV2StyleStaggeredGridBinding.bind(holder.itemView).apply {
            ivGameIcon.loadImage(p.game.displayIconUrl, placeholder = R.drawable.ds)
            itemGameImg.loadImage(
                p.game.gameLevelPictureUrl, errorHolderRes = R.color.k,
                placeholder = R.color.k
            )
            tvGameTitle.text = p.game.productName
            tvGameSubTitle.text = p.game.appClassifyStrPlaceHolder()
            gameScoreRatingBar.updateScore(p.game.star, p.game.starScore)

            root.setOnClickListener {
                mListener.onItemClick(holder.layoutPosition, p.game)
            }
        }
    }

}
