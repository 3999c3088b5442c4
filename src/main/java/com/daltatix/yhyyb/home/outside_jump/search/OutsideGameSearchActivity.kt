package com.daltatix.yhyyb.home.outside_jump.search

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.lifecycle.ViewModelProvider
import com.biz.base.page.AbstractActivity
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.FragmentUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.daltatix.yhyyb.R
import com.daltatix.yhyyb.databinding.PageGameSearchBinding
import com.talratra.guang.adsource.mediatomsource.EventReporter
import com.talratra.guang.adsource.mediatomsource.StringHelper

class OutsideGameSearchActivity : AbstractActivity<PageGameSearchBinding>() {

    companion object {
        fun start(context: Context, defaultSearch: String, bundle: Bundle?) {
            val intent = Intent(context, OutsideGameSearchActivity::class.java)
            intent.putExtra(StringHelper.fetchValue(""), defaultSearch)
            context.startActivity(intent, bundle)
        }
    }

    private val recommendFragment: OutsideGameSearchRecommendFragment by lazy {
        OutsideGameSearchRecommendFragment()
    }

    private val resultFragment: OutsideGameSearchResultFragment by lazy {
        OutsideGameSearchResultFragment()
    }

    private val searchViewModel by lazy {
        ViewModelProvider(this).get(OutsideGameSearchViewModel::class.java)
    }

    private val defaultSearch by lazy {
        intent.getStringExtra(StringHelper.fetchValue("")) ?: ""
    }

    private var currentType = 1

    override fun initData() {

    }

    private fun goBack() {
        if (currentType == 2) {
            setKeyword("")
            FragmentUtils.showHide(recommendFragment, resultFragment)
        } else {
            finish()
        }
    }

    /**
     * Fragment容器最外层监听手指接触，用于对非输入框范围的触碰来隐藏键盘
     */
    private fun isShouldHideKeyboard(v: View, event: MotionEvent): Boolean {
        if (v is EditText) {
            val l = intArrayOf(0, 0)
            v.getLocationOnScreen(l)
            val left: Int = l[0]
            val top: Int = l[1]
            val bottom: Int = top + v.getHeight()
            val right: Int = left + v.getWidth()
            return !(event.rawX > left && event.rawX < right
                    && event.rawY > top && event.rawY < bottom)
        }
        return false
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (ev != null && ev.action == MotionEvent.ACTION_DOWN) {
            val currentFocus: View = currentFocus ?: return super.dispatchTouchEvent(ev)
            if (isShouldHideKeyboard(currentFocus, ev)) {
                KeyboardUtils.hideSoftInput(this)
            }
            return super.dispatchTouchEvent(ev)
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * 搜索游戏
     */
    private fun search() {
        val keyword = binding.etSearch.text.toString().trim().ifEmpty {
            defaultSearch
        }
        if (keyword.isEmpty()) return
        KeyboardUtils.hideSoftInput(this)
        searchViewModel.refreshSearch(keyword)
    }

    /**
     * 设置搜索框内容
     */
    private fun setKeyword(text: String) {
        binding.etSearch.setText(text)
        binding.etSearch.setSelection(binding.etSearch.text.length)
    }

    override fun initView() {
        FragmentUtils.add(supportFragmentManager, recommendFragment, R.id.flContainer)
        FragmentUtils.add(supportFragmentManager, resultFragment, R.id.flContainer)

        binding.ivBack.setOnClickListener {

            goBack()

        }

        // 清空按钮
        binding.ivSearchDelete.setOnClickListener {
            setKeyword("")
            searchViewModel.pageSwitch(1)

        }

        // 输入文本内容变化监听
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if ((s?.length ?: 0) > 0) {
                    binding.ivSearchDelete.visibility = View.VISIBLE
                } else {
                    searchViewModel.pageSwitch(1)
                    binding.ivSearchDelete.visibility = View.GONE
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        // 搜索按钮
        binding.etSearch.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search()
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }

        // 搜索按钮
        ClickUtils.applySingleDebouncing(binding.tvSearch) {
            search()

        }

        // 搜索页面切换
        searchViewModel.gameSearchPageSwitchLiveData.observe(this) {
            when (it) {
                1 -> {
                    FragmentUtils.showHide(recommendFragment, resultFragment)
                }
                2 -> {
                    FragmentUtils.showHide(resultFragment, recommendFragment)
                }
            }
            currentType = it
        }

        // 更新搜索关键词
        searchViewModel.updateSearchKeywordInputLiveData.observe(this) {
            setKeyword(it)
        }

        FragmentUtils.showHide(recommendFragment, resultFragment)

        if (defaultSearch.isNotEmpty()) {
            binding.etSearch.hint = defaultSearch
        }
    }

    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?) =
        PageGameSearchBinding.inflate(inflater, container, false)

    override fun onBackPressed() {
        goBack()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventReporter.EventBuilder(StringHelper.fetchValue(""))
            .putString(StringHelper.fetchValue(""), StringHelper.fetchValue(""))
            .send()
    }
}
