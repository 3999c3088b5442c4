/*
 * Shows a right-side drawer with the version label, four link rows, a logout row and the user's
 * avatar and name. onCreate stores the binding, wires the clicks and then fills the user section.
 * refreshUserInfo reads the binding and the cached user state from LocalCacheStore. It runs once
 * on creation and again after a successful WeChat login from the avatar.
 */
package com.daltatix.yhyyb.oasas

import android.app.Activity
import android.content.Context

import com.blankj.utilcode.util.ClickUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.lxj.xpopup.core.DrawerPopupView
import com.lxj.xpopup.enums.PopupPosition
import com.daltatix.yhyyb.R
import com.daltatix.yhyyb.databinding.DialogOasasHomeSettingBinding
import com.daltatix.yhyyb.utils.WanUtil
import com.talratra.guang.adsource.mediatomsource.LocalCacheStore
import com.talratra.guang.adsource.mediatomsource.PointStore
import com.talratra.guang.adsource.mediatomsource.PopupFactory
import com.talratra.guang.adsource.mediatomsource.AdSdk
import com.talratra.guang.adsource.mediatomsource.SizeUtils
import com.talratra.guang.adsource.mediatomsource.StringHelper

internal class OasasHomeSettingDialog(context: Context) : DrawerPopupView(context) {

    /**
     * This stays null until onCreate binds the layout, and refreshUserInfo does nothing while it
     * is null.
     */
    private var binding: DialogOasasHomeSettingBinding? = null

    override fun onCreate() {
        super.onCreate()
        val bind = DialogOasasHomeSettingBinding.bind(popupImplView).apply {
            binding = this
        }
        // The version label is the decoded constant, not a value read from the package.
        bind.tvVersionName.text = StringHelper.decode("GwUYBBYAHw==")

        bind.rl1.setOnClickListener {
            PointStore.openUserAgreement(context)
        }
        bind.rl2.setOnClickListener {
            PointStore.openPrivacyPolicy(context)
        }
        bind.rl3.setOnClickListener {
            PointStore.openAboutUs(context)
        }
        bind.rl4.setOnClickListener {
            PointStore.openFeedback(context)
        }
        bind.rl5.setOnClickListener {
            // Logout needs an Activity, so the tap does nothing when the drawer was built with
            // another kind of context.
            AdSdk.openLogoutPage(context as? Activity ?: return@setOnClickListener)
        }

        // Single debouncing stops quick repeat taps from starting more than one login.
        ClickUtils.applySingleDebouncing(bind.ivUserIcon) {
            // A missing user state and an empty weixinOpenId both count as logged out; taps by a
            // logged-in user do nothing.
            if (LocalCacheStore.getInstance().getUserState()?.weixinOpenId.orEmpty().isEmpty()) {
                WanUtil.loginWithWechat(context) { success, result, _, msg ->
                    if (success && result != null) {
                        // On success the avatar and name are reloaded from the cache; on failure
                        // the returned message is shown as a toast.
                        refreshUserInfo()
                    } else {
                        SizeUtils.showToast(context, msg)
                    }
                }
            }
        }

        refreshUserInfo()
    }

    private fun refreshUserInfo() {
        val bind = binding ?: return
        // With no cached user state, the name falls back to a decoded placeholder and the avatar
        // is left unchanged.
        LocalCacheStore.getInstance().getUserState()?.let {
            Glide.with(this)
                .load(it.headPortrait)
                .apply(RequestOptions.bitmapTransform(CircleCrop()))
                .into(bind.ivUserIcon)
            bind.tvUserName.text = it.nickname
        } ?: bind.tvUserName.setText(StringHelper.decode("0I+O0pab"))
    }

    override fun getImplLayoutId() = R.layout.dialog_oasas_home_setting

    companion object {
        fun showSettingDialog(context: Context) {
            // The drawer closes on a touch outside it and slides in from the right edge.
            val dialog = OasasHomeSettingDialog(context)
            PopupFactory.PopupBuilder(context)
                .dismissOnTouchOutside(true)
                .popupPosition(PopupPosition.Right)
                .asCustom(dialog)
                .show()
        }
    }
}
