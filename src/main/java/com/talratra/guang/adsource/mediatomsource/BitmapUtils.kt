package com.talratra.guang.adsource.mediatomsource

import android.appwidget.AppWidgetManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.os.Build
import android.view.View
import com.blankj.utilcode.util.RomUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

object BitmapUtils {

    fun roundBitmap(bitmap: Bitmap, radius: Float, alpha: Int): Bitmap {
        val width = bitmap.width
        val height = bitmap.height

        // 创建输出位图
        val output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(output)

        // 创建画笔
        val paint = Paint()
        val rect = Rect(0, 0, width, height)
        val rectF = RectF(0f, 0f, width * 1f, height * 1f)

        // 启用抗锯齿
        paint.isAntiAlias = true

        // 绘制透明背景
        canvas.drawARGB(0, 0, 0, 0)

        // 绘制圆角矩形
        paint.color = Color.BLACK
        canvas.drawRoundRect(rectF, radius, radius, paint)

        // 设置混合模式
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)

        // 绘制原始图像
        paint.alpha = 255 * alpha / 100
        canvas.drawBitmap(bitmap, rect, rect, paint)

        return output
    }

    /**
     * View 转 Bitmap
     */
    fun viewToBitmap(view: View, width: Int, height: Int): Bitmap {
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)
        )
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)

        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        view.draw(canvas)
        return bitmap
    }

    /**
     * View 转圆角Bitmap
     */
    fun viewToRoundBitmap(view: View, width: Int, height: Int, radius: Float, alpha: Int = 100): Bitmap {
        return roundBitmap(viewToBitmap(view, width, height), radius, alpha)
    }

    suspend fun loadBitmap(context: Context, url: String): Bitmap? {
        return suspendCoroutine { continuation ->
            Glide.with(context)
                .asBitmap()
                .load(url)
                .into(object : CustomTarget<Bitmap>() {
                    private var resumed = false  // 添加标记，防止继续访问continuation的风险
                    private fun resumeWithBitmap(bitmap: Bitmap?) {
                        if (!resumed) {
                            resumed = true
                            continuation.resume(bitmap)
                        }
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {
                        resumeWithBitmap(null)
                    }

                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        super.onLoadFailed(errorDrawable)
                        resumeWithBitmap(null)
                    }

                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap>?
                    ) {
                        resumeWithBitmap(resource)
                    }
                })
        }
    }

    fun scaleBitmap(bitmap: Bitmap, maxWidth: Int, maxHeight: Int): Bitmap {
        val bitmapWidth = bitmap.width
        val bitmapHeight = bitmap.height
        // 计算缩放比例（等比例缩放）
        val scale = minOf(maxWidth.toFloat() / bitmapWidth.toFloat(), maxHeight.toFloat() / bitmapHeight.toFloat())

        // 创建缩放矩阵
        val matrix = Matrix()
        matrix.postScale(scale, scale)

        // 创建缩放后的Bitmap
        return Bitmap.createBitmap(bitmap, 0, 0, bitmapWidth, bitmapHeight, matrix, true)
    }

    fun isPinWidgetSupported(): Boolean {
        // 检查系统版本和厂商是否支持 Pin Widget
        val appWidgetManager = AppWidgetManager.getInstance(AdSdk.getApplication())
        return (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                && (RomUtils.isHuawei()
                || RomUtils.isOppo()
                || StringDecoder.decode("") == RomUtils.getRomInfo().name
                || StringDecoder.decode("") == RomUtils.getRomInfo().name
                || RomUtils.isGoogle()
                ) && appWidgetManager.isRequestPinAppWidgetSupported)
    }
}
