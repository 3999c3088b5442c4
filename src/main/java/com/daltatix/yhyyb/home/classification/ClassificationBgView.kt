package com.daltatix.yhyyb.home.classification

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import com.daltatix.yhyyb.R
import kotlin.jvm.JvmOverloads

class ClassificationBgView @JvmOverloads constructor(context: Context, attrs: AttributeSet?=null, defStyle:Int=-1):View(context,attrs,defStyle) {

    fun updateCornerRadii(topRight:Boolean,bottomRight:Boolean,topLeft:Boolean=false,bottomLeft:Boolean=false){
        val radius = context.resources.getDimension(R.dimen.wan_dp_12)

        GradientDrawable().let {
            it.setColor(Color.WHITE)
            it.cornerRadii = floatArrayOf(
                if (topLeft) radius else 0f, if (topLeft) radius else 0f,
                if (topRight) radius else 0f, if (topRight) radius else 0f,
                if (bottomRight) radius else 0f, if (bottomRight) radius else 0f,
                if (bottomLeft) radius else 0f, if (bottomLeft) radius else 0f
            )
            background = it
        }
    }
}
