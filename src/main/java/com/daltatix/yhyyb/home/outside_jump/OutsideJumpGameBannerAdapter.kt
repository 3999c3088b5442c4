/*
 * Binds RewardRecord entries to banner pages. The banner library calls onCreateHolder to inflate
 * item_outside_jump_banner, then onBindView to fill it. onBindView loads the head portrait into
 * ivIcon and builds one styled line in tvInfo with SpanUtils from the nickname, product name and
 * amount, colouring each segment separately.
 */
package com.daltatix.yhyyb.home.outside_jump

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SpanUtils
import com.daltatix.yhyyb.R
import com.daltatix.yhyyb.databinding.ItemOutsideJumpBannerBinding
import com.talratra.guang.adsource.mediatomsource.RewardRecord
import com.talratra.guang.adsource.mediatomsource.StringDecoder
import com.talratra.guang.adsource.mediatomsource.loadImage
import com.youth.banner.adapter.BannerAdapter

class OutsideJumpGameBannerAdapter(data: List<RewardRecord>) :
    BannerAdapter<RewardRecord, OutsideJumpGameBannerAdapter.ViewHolder>(data) {
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding: ItemOutsideJumpBannerBinding = ItemOutsideJumpBannerBinding.bind(itemView)
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return ViewHolder(inflater.inflate(R.layout.item_outside_jump_banner, parent, false))
    }

    /**
     * A null holder or null data makes the bind a no-op, so a reused view keeps whatever it showed
     * before.
     */
    override fun onBindView(holder: ViewHolder?, data: RewardRecord?, position: Int, size: Int) {
        holder ?: return
        data ?: return
        holder.binding.ivIcon.loadImage(data.headPortrait, placeholder = R.drawable.bg_f4f4f4_circle)
        // Names longer than three characters are cut to their first four and get a decoded suffix.
        // A four-character name is therefore kept whole but still gets the suffix, and a
        // six-character name loses its last two characters.
        val titleStr = if (data.nickName.length > 3) {
            data.nickName.substring(0, 4) + StringDecoder.decode("GBkY")
        } else {
            data.nickName
        }

        // Each setForegroundColor styles the segment appended just before it, so the
        // append-then-colour order must be kept. The first two segments share one colour, and the
        // amount uses another.
        SpanUtils.with(holder.binding.tvInfo)
            .append(titleStr)
            .setForegroundColor(Color.parseColor(StringDecoder.decode("FQEAAQ4PBA==")))
            .append(StringDecoder.decode("FtK+rd2xqNCkng==") + data.productName + StringDecoder.decode("3oKs04K/"))
            .setForegroundColor(Color.parseColor(StringDecoder.decode("FQEAAQ4PBA==")))
            .append(data.amount.toString() + "\u5143")
            .setForegroundColor(Color.parseColor(StringDecoder.decode("FXFwAwELBg==")))
            .create()
    }
}
