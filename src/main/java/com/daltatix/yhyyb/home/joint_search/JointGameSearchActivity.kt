package com.daltatix.yhyyb.home.joint_search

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
import com.daltatix.yhyyb.databinding.PageJointGameSearchBinding

/**
 * 联合搜索（首页搜索框进入）：推荐页（历史、热门）与结果页（游戏和外跳游戏）
 */
class JointGameSearchActivity : AbstractActivity<PageJointGameSearchBinding>() {

    companion object {
        private const val EXTRA_KEYWORD = "keyword"

        /** keyword：首页搜索框轮播的热词，作为输入框提示，输入为空时按它搜索 */
        @JvmStatic
        fun start(context: Context, keyword: String?, bundle: Bundle?) {
            val intent = Intent(context, JointGameSearchActivity::class.java)
            intent.putExtra(EXTRA_KEYWORD, keyword ?: "")
            context.startActivity(intent, bundle)
        }
    }

    private val searchViewModel: JointGameSearchViewModel by lazy {
        ViewModelProvider(this).get(JointGameSearchViewModel::class.java)
    }

    private val recommendFragment: JointGameSearchRecommendFragment by lazy {
        JointGameSearchRecommendFragment()
    }

    private val resultFragment: JointGameSearchResultFragment by lazy {
        JointGameSearchResultFragment()
    }

    private val defaultKeyword by lazy {
        intent.getStringExtra(EXTRA_KEYWORD) ?: ""
    }

    private var currentType = 1

    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?): PageJointGameSearchBinding {
        return PageJointGameSearchBinding.inflate(inflater, container, false)
    }

    private fun goBack() {
        if (currentType == 2) {
            setKeyword("")
            searchViewModel.pageSwitch(1)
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
            return !(event.rawX > left && event.rawX < left + v.width && event.rawY > top && event.rawY < top + v.height)
        }
        return false
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (ev != null && ev.action == MotionEvent.ACTION_DOWN) {
            val view = currentFocus ?: return super.dispatchTouchEvent(ev)
            if (isShouldHideKeyboard(view, ev)) {
                KeyboardUtils.hideSoftInput(this)
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * 搜索：输入为空时搜提示的热词，都为空则不搜
     */
    private fun search() {
        val keyword = binding.etSearch.text.toString().trim()
        if (keyword.isNotEmpty()) {
            KeyboardUtils.hideSoftInput(this)
            searchViewModel.refreshSearch(keyword)
        } else if (defaultKeyword.isNotEmpty()) {
            KeyboardUtils.hideSoftInput(this)
            searchViewModel.defaultSearch(defaultKeyword)
        }
    }

    private fun setKeyword(keyword: String) {
        binding.etSearch.setText(keyword)
        binding.etSearch.setSelection(binding.etSearch.text.length)
    }

    override fun initView() {
        FragmentUtils.add(supportFragmentManager, recommendFragment, R.id.flContainer)
        FragmentUtils.add(supportFragmentManager, resultFragment, R.id.flContainer)

        binding.ivBack.setOnClickListener { goBack() }

        binding.ivSearchDelete.setOnClickListener {
            setKeyword("")
            searchViewModel.pageSwitch(1)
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

        ClickUtils.applySingleDebouncing(binding.tvSearch) { search() }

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

        if (defaultKeyword.isNotEmpty()) {
            binding.etSearch.hint = defaultKeyword
        }
    }

    override fun initData() {
    }

    override fun onBackPressed() {
        goBack()
    }
}
