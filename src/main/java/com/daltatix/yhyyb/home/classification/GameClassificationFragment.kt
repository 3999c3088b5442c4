package com.daltatix.yhyyb.home.classification

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.ActivityOptionsCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2
import com.biz.base.page.ViewPagerLazyFragment
import com.daltatix.yhyyb.bean.GameV2ClassificationBean
import com.daltatix.yhyyb.databinding.PageGameClassificationBinding
import com.daltatix.yhyyb.home.search.GameSearchActivity
import com.daltatix.yhyyb.views.ViewPagerFragmentAdapter
import com.talratra.guang.adsource.mediatomsource.ClassificationTab
import com.talratra.guang.adsource.mediatomsource.EventReporter
import com.talratra.guang.adsource.mediatomsource.StringHelper

class GameClassificationFragment(private val isHomePage:Boolean=true): ViewPagerLazyFragment<PageGameClassificationBinding>() {

    private val classificationViewModel by lazy {
        ViewModelProvider(requireActivity()).get(GameClassificationViewModel::class.java)
    }

    private val classificationAdapter by lazy {
        GameClassificationAdapter(object : GameClassificationAdapter.OnClassificationClickListener {
            override fun onClassificationSelected(position: Int, bean: GameV2ClassificationBean) {
                binding.vp2Classification.setCurrentItem(position, false)
            }
        })
    }

    private val vpAdapter by lazy {
        ViewPagerFragmentAdapter(this)
    }
    private val tabs:MutableList<ClassificationTab> = mutableListOf()

    override fun initView() {
        binding.apply {

            vp2Classification.orientation = ViewPager2.ORIENTATION_HORIZONTAL
            vp2Classification.isUserInputEnabled =false
            vp2Classification.offscreenPageLimit = 1
            vp2Classification.adapter = vpAdapter

            rvClassification.layoutManager = LinearLayoutManager(requireContext())
            rvClassification.adapter = classificationAdapter

            if (isHomePage) {
                ivBack.visibility = View.GONE
                bgSearch.visibility = View.GONE
                ivSearch.visibility = View.GONE
                vLine.visibility = View.GONE
                tvSearchTips.visibility = View.GONE
                ivGameClassification1.visibility = View.VISIBLE
            } else {
                ivBack.visibility = View.VISIBLE
                bgSearch.visibility = View.VISIBLE
                ivSearch.visibility = View.VISIBLE
                vLine.visibility = View.VISIBLE
                tvSearchTips.visibility = View.VISIBLE
                ivGameClassification1.visibility = View.GONE
                ivBack.setOnClickListener {
                    activity?.finish()
                }
            }
            statusLayout.setEmptyRetryListener {
                requestCategoryList()
            }
            bgSearch.setOnClickListener {
                val bundle = ActivityOptionsCompat.makeSceneTransitionAnimation(
                    requireActivity(),
                    binding.bgSearch,
                    StringHelper.fetchValue("")
                ).toBundle()
                GameSearchActivity.start(
                    requireContext(),bundle
                )
            }
            classificationViewModel.classificationLiveData.observe(this@GameClassificationFragment) { list ->
                tabs.clear()
                tabs.addAll(list)
                if (list.isEmpty()) {
                    statusLayout.showEmpty()
                } else {
                    statusLayout.showContent()
                }

                // Category id 10 is shown by the outside-jump page
                list.map {
                    if (it.bean.id == 10) {
                        GameClassificationOutsideJumpFragment(isHomePage).apply {
                            setClassificationBean(it.bean)
                        }
                    } else {
                        GameClassificationListFragment(isHomePage).apply {
                            setClassificationBean(it.bean)
                        }
                    }
                }.also {
                    classificationAdapter.setNewInstance(list.toMutableList())
                    vpAdapter.setFragmentList(it)
                    vpAdapter.notifyDataSetChanged()
                }

                val classificationId = arguments?.getInt(StringHelper.fetchValue(""), -1) ?: -1
                var classificationName = ""
                var position = -1
                for ((index, item) in tabs.withIndex()) {
                    if (item.bean.id == classificationId) {
                        position = index
                        break
                    }
                }
                if (position >= 0) {
                    binding.vp2Classification.setCurrentItem(position, false)
                    classificationName = tabs[position].bean.name
                }
                if (!isHomePage) {
                    val eventChannel = arguments?.getString(StringHelper.fetchValue("")) ?: ""
                    val eventSubChannel = arguments?.getString(StringHelper.fetchValue("")) ?: ""
                    val builder = EventReporter.EventBuilder(StringHelper.fetchValue(""))
                        .putString(StringHelper.fetchValue(""), StringHelper.fetchValue(""))
                        .putString(StringHelper.fetchValue(""), eventChannel)
                        .putString(StringHelper.fetchValue(""), classificationName)
                    if (eventSubChannel.isNotEmpty()) {
                        builder.putString(StringHelper.fetchValue(""), eventSubChannel)
                    }
                    builder.send()
                }
            }
        }
    }

    private fun requestCategoryList() {
        binding.statusLayout.showLoading()
        val classificationId = arguments?.getInt(StringHelper.fetchValue(""), -1) ?: -1
        classificationViewModel.requestCategoryList(classificationId)
    }

    override fun lazyInitData() {
        super.lazyInitData()
        requestCategoryList()
    }

    override fun getBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): PageGameClassificationBinding = PageGameClassificationBinding.inflate(inflater, container,false)

    override fun initData() {

    }
}
