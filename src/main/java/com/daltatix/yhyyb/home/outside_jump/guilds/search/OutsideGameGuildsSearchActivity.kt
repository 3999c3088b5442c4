/*
 * Hosts a guild search screen where a recommendation fragment and a result fragment share one
 * container. Only one of them shows at a time. gameSearchPageSwitchLiveData picks which one: 1
 * shows recommendations and 2 shows results, and the value is kept in currentType for back
 * handling. A search sends the trimmed keyword to refreshSearch, and emptying the box switches
 * back to page 1.
 */
package com.daltatix.yhyyb.home.outside_jump.guilds.search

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
import com.talratra.guang.adsource.mediatomsource.StringHelper

/**
 * 游戏工会搜索页
 */
class OutsideGameGuildsSearchActivity : AbstractActivity<PageGameSearchBinding>() {

    companion object {
        /**
         * 开始使用此页面
         */
        fun start(context: Context, bundle: Bundle?) {
            // The bundle is passed to startActivity as launch options, not as intent extras.
            val intent = Intent(context, OutsideGameGuildsSearchActivity::class.java)
            context.startActivity(intent, bundle)
        }
    }

    private val searchViewModel by lazy {
        ViewModelProvider(this)[OutsideGameGuildsSearchViewModel::class.java]
    }

    private val recommendFragment by lazy {
        OutsideGameGuildsSearchRecommendFragment()
    }

    private val resultFragment by lazy {
        OutsideGameGuildsSearchResultFragment()
    }

    /**
     * 1 means recommendations are showing and 2 means results; it starts at 1 to match the
     * showHide call at the end of initView.
     */
    private var currentType: Int = 1

    override fun initView() {
        // Both fragments are added at the start and are then only shown or hidden, so each keeps
        // its state across switches.
        FragmentUtils.add(supportFragmentManager, recommendFragment, R.id.flContainer)
        FragmentUtils.add(supportFragmentManager, resultFragment, R.id.flContainer)
        binding.etSearch.hint = StringHelper.fetchValue("07Ka04Sj16W10ZCGGFFd")
        binding.ivBack.setOnClickListener {
            goBack()
        }
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Any non-empty text shows the clear button. Once the box is emptied, by typing or
                // by setKeyword(""), the screen returns to recommendations.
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
        binding.etSearch.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search()
                // Returning true consumes the search key. Other editor actions fall through to the
                // default handling.
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }
        binding.ivSearchDelete.setOnClickListener {
            setKeyword("")
            searchViewModel.pageSwitch(1)
        }
        ClickUtils.applySingleDebouncing(binding.tvSearch) {
            search()
        }
        // A value other than 1 or 2 switches nothing but is still stored in currentType.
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
        searchViewModel.updateSearchKeywordInputLiveData.observe(this) {
            setKeyword(it)
        }
        FragmentUtils.showHide(recommendFragment, resultFragment)
    }

    private fun goBack() {
        // On the result page, back clears the box and shows recommendations instead of closing;
        // clearing also runs the watcher's pageSwitch(1).
        if (currentType == 2) {
            setKeyword("")
            FragmentUtils.showHide(recommendFragment, resultFragment)
        } else {
            finish()
        }
    }

    private fun setKeyword(text: String) {
        binding.etSearch.setText(text)
        // Moves the cursor to the end of the new text; for example, after "abc" is set the cursor
        // sits at 3.
        binding.etSearch.setSelection(binding.etSearch.text.length)
    }

    override fun initData() {

    }

    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?): PageGameSearchBinding {
        return PageGameSearchBinding.inflate(inflater, container, false)
    }

    /**
     * 点击空白处关闭软键盘
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        val currentFocusView: View?
        if (ev?.action == MotionEvent.ACTION_DOWN) {
            // Only ACTION_DOWN is checked, so the keyboard hides at the start of a tap, and the
            // event is always passed on to super.
            currentFocusView = currentFocus
            if (currentFocusView != null) {
                if (isShouldHideKeyboard(currentFocusView, ev)) {
                    KeyboardUtils.hideSoftInput(this)
                }
            } else {
                return super.dispatchTouchEvent(ev)
            }
        }
        return super.dispatchTouchEvent(ev)
    }


    /**
     * 触摸选中文本框，关闭软键盘判断
     *
     * @param view       当前焦点视图
     * @param motionEvent 点击事件
     * @return 焦点为文本框且点击在其范围之外时返回 true
     */
    private fun isShouldHideKeyboard(view: View, motionEvent: MotionEvent): Boolean {
        // The bounds are screen coordinates, matching rawX and rawY. The checks are strict, so for
        // a box with left 0 and width 300, a tap at rawX 300 counts as outside.
        if (view is EditText) {
            val leftTop = intArrayOf(0, 0)
            view.getLocationOnScreen(leftTop)
            val left = leftTop[0]
            val top = leftTop[1]
            val bottom = top + view.height
            val right = left + view.width
            return !(motionEvent.rawX > left && motionEvent.rawX < right && motionEvent.rawY > top && motionEvent.rawY < bottom)
        }
        return false
    }

    /**
     * 搜索
     */
    private fun search() {
        val keyword = binding.etSearch.text.toString().trim()
        // A keyword made only of spaces trims to empty and is ignored, which leaves the keyboard
        // up.
        if (keyword.isEmpty()) {
            return
        }
        KeyboardUtils.hideSoftInput(this)
        searchViewModel.refreshSearch(keyword)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * The system back key follows the same rule as the back icon.
     */
    override fun onBackPressed() {
        goBack()
    }

}
