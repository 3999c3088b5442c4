/*
 * Binds each GameV2Bean into one grid cell. The cell gets a rounded background tinted with the
 * item's rotatingColor, a corner-rounded icon loaded by Glide, the product name and the short
 * description. Every view is fetched with getViewOrNull, so a view missing from the layout is
 * skipped rather than failing.
 */
package com.daltatix.yhyyb.oasas

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.blankj.utilcode.util.ConvertUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.daltatix.yhyyb.R
import com.daltatix.yhyyb.bean.GameV2Bean

class OasasHomeListAdapter : BaseQuickAdapter<GameV2Bean, BaseViewHolder>(R.layout.item_oasas_home) {
    override fun convert(holder: BaseViewHolder, item: GameV2Bean) {
        val vGameBg = holder.getViewOrNull<View>(R.id.vGameBg)
        if (vGameBg != null){
            // A new drawable is built on every bind, so recycled holders never share a background
            // instance whose colour another item changed.
            val gradientDrawable = GradientDrawable()
            // The radius is given in dp and converted to pixels; at a density of 3, 16 dp becomes
            // 48 px.
            gradientDrawable.cornerRadius = ConvertUtils.dp2px(16f).toFloat()
            // parseColor accepts "#RRGGBB" or "#AARRGGBB", so rotatingColor must be in one of
            // these forms.
            gradientDrawable.setColor(Color.parseColor(item.rotatingColor))
            vGameBg.background = gradientDrawable
        }


        val ivGameIcon = holder.getViewOrNull<ImageView>(R.id.ivGameIcon)
        if (ivGameIcon != null){
            // The 12 dp rounding is a bitmap transform, so the corners are cut into the loaded
            // image itself.
            val options = RequestOptions.bitmapTransform(RoundedCorners(ConvertUtils.dp2px(12f)))
            Glide.with(context)
                .load(item.iconUrl)
                .apply(options)
                .into(ivGameIcon)
        }

        val tvGameName = holder.getViewOrNull<TextView>(R.id.tvGameName)
        if (tvGameName != null){
            tvGameName.text = item.productName
        }

        val tvGameDesc = holder.getViewOrNull<TextView>(R.id.tvGameDesc)
        if (tvGameDesc != null){
            tvGameDesc.text = item.simpleDesc
        }
    }
}
