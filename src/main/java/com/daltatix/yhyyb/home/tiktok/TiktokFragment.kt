package com.daltatix.yhyyb.home.tiktok

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.biz.base.page.ViewPagerLazyFragment
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.daltatix.yhyyb.R
import com.daltatix.yhyyb.databinding.PageTiktokBinding
import com.talratra.guang.adsource.mediatomsource.AdRewardManager
import com.talratra.guang.adsource.mediatomsource.EventBusHelper
import com.talratra.guang.adsource.mediatomsource.EventReporter
import com.talratra.guang.adsource.mediatomsource.LoadMoreFooter
import com.talratra.guang.adsource.mediatomsource.LogUtils
import com.talratra.guang.adsource.mediatomsource.MessageEvent
import com.talratra.guang.adsource.mediatomsource.StringDecoder
import com.talratra.guang.adsource.mediatomsource.VideoPlayerManager
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class TiktokFragment : ViewPagerLazyFragment<PageTiktokBinding>() {

    private val tiktokViewModel by lazy { ViewModelProvider(this)[TiktokViewModel::class.java] }
    private val tiktokListAdapter by lazy { TiktokListAdapter(CoverActionHandler(this)) }
    private var currentSelectedPosition = -1
    private var isPause: Boolean = false

    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?): PageTiktokBinding {
        return PageTiktokBinding.inflate(inflater, container, false)
    }

    internal fun getTiktokViewModel(): TiktokViewModel {
        return tiktokViewModel
    }

    private fun onItemExposure(position: Int) {
        if (position in tiktokListAdapter.data.indices) {
            val item = tiktokListAdapter.data[position]
            val trackDetail = EventReporter.EventBuilder(StringDecoder.fetchValue(""))
                .putString(StringDecoder.fetchValue(""), StringDecoder.fetchValue(""))
                .putInt(StringDecoder.fetchValue(""), item.position)
            item.gameBean?.let {
                trackDetail.putString(StringDecoder.fetchValue(""), it.prdId)
                    .putString(StringDecoder.fetchValue(""), it.productName)
                    .putInt(StringDecoder.fetchValue(""), it.iconPictureId)
                    .putString(StringDecoder.fetchValue(""), it.iconPictureName)
            }
            trackDetail.send()
        }
    }

    private fun playPosition(position: Int) {
        binding.vpTiktok.postDelayed({
            if (isPause) {
                currentSelectedPosition = position
                return@postDelayed
            }

            // 播放视频
            val videoView = ((binding.vpTiktok.getChildAt(0) as? RecyclerView)
                ?.findViewHolderForAdapterPosition(position) as? BaseViewHolder)
                ?.getViewOrNull<TiktokCoverVideoPlayer>(R.id.videoPlayer)
            videoView?.startPlayLogic()
        }, 50)
    }

    private fun requestTiktokList() {
        binding.statusLayout.showLoading()
        tiktokViewModel.fetchTiktokList()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun initData() {
        tiktokViewModel.tiktokListLiveData.observe(this) {
            val hasEmpty = tiktokListAdapter.data.isEmpty()
            tiktokListAdapter.addData(it)

            if (hasEmpty) {
                if (it.isNotEmpty()) {
                    binding.statusLayout.showContent()
                    currentSelectedPosition = 0
                    binding.vpTiktok.post {
                        // 默认播放第一个视频
                        playPosition(0)
                        onItemExposure(0)
                    }

                    // 没引导要引导
                    if (!AdRewardManager.getInstance().hasActionCount()) {
                        AdRewardManager.getInstance().incrementActionCount()
                        binding.laGuide.visibility = View.VISIBLE
                        binding.laGuide.playAnimation()
                        binding.laGuide.setOnTouchListener { view, event ->
                            if (event.action == MotionEvent.ACTION_DOWN) {
                                if (view.visibility == View.VISIBLE) {
                                    binding.laGuide.visibility = View.GONE
                                    binding.laGuide.pauseAnimation()
                                    binding.laGuide.cancelAnimation()
                                }
                            }
                            return@setOnTouchListener false
                        }
                    }
                } else {
                    binding.statusLayout.showEmpty()
                }
            }

            tiktokListAdapter.loadMoreModule.loadMoreComplete()
        }
    }

    override fun initView() {
        binding.statusLayout.setEmptyRetryListener {
            requestTiktokList()
        }

        binding.vpTiktok.orientation = ViewPager2.ORIENTATION_VERTICAL
        binding.vpTiktok.adapter = tiktokListAdapter
        binding.vpTiktok.offscreenPageLimit = 1

        binding.vpTiktok.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                currentSelectedPosition = position
                val playIndex = VideoPlayerManager.instance().currentIndex()
                if (playIndex >= 0) {
                    if (VideoPlayerManager.instance().currentKey() == StringDecoder.fetchValue("") && position != playIndex) {
                        VideoPlayerManager.release()
                        playPosition(position)
                        onItemExposure(position)
                    }
                }
            }
        })

        tiktokListAdapter.loadMoreModule.preLoadNumber = 1
        tiktokListAdapter.loadMoreModule.loadMoreView = LoadMoreFooter()
        tiktokListAdapter.loadMoreModule.setOnLoadMoreListener {
            LogUtils.log(StringDecoder.fetchValue(""), StringDecoder.fetchValue(""))
            tiktokViewModel.fetchTiktokList()
        }
    }

    override fun lazyInitData() {
        super.lazyInitData()

        requestTiktokList()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        EventBusHelper.instance().register(this)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBusHelper.instance().unregister(this)
        VideoPlayerManager.release()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent) {
        LogUtils.log(StringDecoder.fetchValue(""), StringDecoder.fetchValue(""))
        VideoPlayerManager.release()
    }

    override fun onPause() {
        super.onPause()
        isPause = true
        VideoPlayerManager.pause()
    }

    override fun onResume() {
        super.onResume()
        isPause = false
    }

    override fun onSecondaryResume() {
        super.onSecondaryResume()

        if (VideoPlayerManager.instance().currentIndex() >= 0) {
            LogUtils.log(StringDecoder.fetchValue(""), StringDecoder.fetchValue(""))
            VideoPlayerManager.setPaused(false)
        } else if (currentSelectedPosition >= 0) {
            LogUtils.log(StringDecoder.fetchValue(""), StringDecoder.fetchValue(""))
            playPosition(currentSelectedPosition)
        }
    }
}
