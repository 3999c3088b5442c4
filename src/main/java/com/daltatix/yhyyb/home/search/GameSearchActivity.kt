package com.daltatix.yhyyb.home.search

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

class GameSearchActivity : AbstractActivity<PageGameSearchBinding>() {

    companion object {
        fun start(context: Context, bundle: Bundle?) {
            val intent = Intent(context, GameSearchActivity::class.java)
            context.startActivity(intent, bundle)
        }
    }

    private val searchViewModel: GameSearchViewModel by lazy {
        ViewModelProvider(this).get(GameSearchViewModel::class.java)
    }
    private var currentType: Int = 1

    private val recommendFragment: GameSearchRecommendFragment by lazy {
        GameSearchRecommendFragment()
    }
    private val resultFragment: GameSearchResultFragment by lazy {
        GameSearchResultFragment()
    }

    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?): PageGameSearchBinding {
        return PageGameSearchBinding.inflate(inflater, container, false)
    }

    private fun goBack() {
        if (currentType == 2) {
            setKeyword("")
            FragmentUtils.showHide(recommendFragment, resultFragment)
        } else {
            finish()
        }
    }

    private fun isShouldHideKeyboard(v: View, event: MotionEvent): Boolean {
        if (v is EditText) {
            val l = intArrayOf(0, 0)
            v.getLocationOnScreen(l)
            val left = l[0]
            val top = l[1]
            val bottom = top + v.getHeight()
            val right = left + v.getWidth()
            // 点击的是输入框区域，保留焦点
            // 点击的是输入框区域，保留点击EditText的事件
            return !(event.rawX > left && event.rawX < right && event.rawY > top && event.rawY < bottom)
        }
        return false
    }

    /**
     * 执行搜索：关键词非空时隐藏键盘并刷新搜索结果
     */
    private fun search() {
        val keyword = binding.etSearch.text.toString()
        if (keyword.isEmpty()) {
            return
        }
        KeyboardUtils.hideSoftInput(this)
        searchViewModel.refreshSearch(
            keyword, StringHelper.fetchValue(
            ""))
    }

    private fun setKeyword(keyword: String) {
        binding.etSearch.setText(keyword)
        val length = binding.etSearch.getText().length
        binding.etSearch.setSelection(length)
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (ev != null && ev.action == MotionEvent.ACTION_DOWN) {
            // 获得当前得到焦点的View
            val view = currentFocus ?: return super.dispatchTouchEvent(ev)
            if (isShouldHideKeyboard(view, ev)) {
                KeyboardUtils.hideSoftInput(this)
            }
            return super.dispatchTouchEvent(ev)
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun initView() {
        FragmentUtils.add(supportFragmentManager, recommendFragment, R.id.flContainer)
        FragmentUtils.add(supportFragmentManager, resultFragment, R.id.flContainer)

        binding.ivBack.setOnClickListener {
            goBack()
        }

        binding.etSearch.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s?.isNotEmpty() == true) {
                    binding.ivSearchDelete.visibility = View.VISIBLE
                } else {
                    searchViewModel.pageSwitch(1)
                    binding.ivSearchDelete.visibility = View.GONE
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })

        binding.etSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search()
                return@setOnEditorActionListener true
            }
            false
        }

        binding.ivSearchDelete.setOnClickListener {
            setKeyword("")
            searchViewModel.pageSwitch(1)
        }

        ClickUtils.applySingleDebouncing(binding.tvSearch) {
            search()
        }

        searchViewModel.gameSearchPageSwitchLiveData.observe(this) {
            if (it == 1) {
                FragmentUtils.showHide(recommendFragment, resultFragment)
            } else if (it == 2) {
                FragmentUtils.showHide(resultFragment, recommendFragment)
            }
            currentType = it
        }

        searchViewModel.updateSearchKeywordInputLiveData.observe(this) {
            setKeyword(it)
        }

        FragmentUtils.showHide(recommendFragment, resultFragment)
    }

    override fun initData() {
    }

    override fun onBackPressed() {
        goBack()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventReporter.EventBuilder(StringHelper.fetchValue(""))
            .putString(StringHelper.fetchValue(""), StringHelper.fetchValue(""))
            .putString(StringHelper.fetchValue(""), StringHelper.fetchValue(""))
            .send()
    }

}
