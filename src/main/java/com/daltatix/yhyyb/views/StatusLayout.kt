package com.daltatix.yhyyb.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.view.children
import com.daltatix.yhyyb.R

/**
 * 页面状态控件（空页面、加载中）
 */
class StatusLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = -1
) : FrameLayout(context, attrs, defStyle) {

    val emptyView: View
    val loadingView: View

    init {
        var emptyId = R.layout.layout_common_page_empty
        var loadingId = R.layout.layout_common_page_loading
        attrs?.let {
            context.obtainStyledAttributes(it, R.styleable.StatusLayout).apply {
                emptyId = getResourceId(0, R.layout.layout_common_page_empty)
                loadingId = getResourceId(1, R.layout.layout_common_page_loading)
                recycle()
            }
        }
        emptyView = LayoutInflater.from(context).inflate(emptyId, this, false)
        addView(emptyView, LayoutParams(-1, -1))
        loadingView = LayoutInflater.from(context).inflate(loadingId, this, false)
        addView(loadingView, LayoutParams(-1, -1))
    }

    /**
     * 展示空view
     */
    fun showEmpty(errorMessage: String = "") {
        children.forEach {
            it.visibility = GONE
        }
        emptyView.visibility = VISIBLE
        if (errorMessage.isNotEmpty()) {
            emptyView.findViewById<TextView>(R.id.status_empty_message)?.let {
                it.text = errorMessage
            }
        }
    }

    /**
     * 展示loadingView
     */
    fun showLoading() {
        children.forEach {
            it.visibility = GONE
        }
        loadingView.visibility = VISIBLE
    }

    /**
     * 隐藏loadingView
     */
    fun hideLoading() {
        loadingView.visibility = GONE
    }

    /**
     * 展示内容（布局里写的子View），隐藏空view和loadingView
     */
    fun showContent() {
        children.forEach {
            it.visibility = if (it === emptyView || it === loadingView) GONE else VISIBLE
        }
    }

    /***
     * 展示最后一个子View
     */
    fun showLastChild() {
        children.forEach {
            it.visibility = GONE
        }
        if (childCount > 0) {
            getChildAt(childCount - 1).visibility = VISIBLE
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        showLastChild()
    }

    fun setEmptyBackgroundColor(color: Int) {
        emptyView.setBackgroundColor(color)
    }

    fun setEmptyRetryListener(clickListener: OnClickListener) {
        emptyView.findViewById<TextView>(R.id.status_empty_retry)?.let {
            it.setOnClickListener(clickListener)
        }
    }

    fun setLoadingBackgroundColor(color: Int) {
        loadingView.setBackgroundColor(color)
    }
}
