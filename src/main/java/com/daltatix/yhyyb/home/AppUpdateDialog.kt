/*
 * A full-screen app update prompt whose buttons depend on updateType: 2 shows only a forced update
 * button, 3 offers skip or update, and any other value dismisses at once through the skip
 * callback. Choosing update pauses any earlier task, swaps the buttons for a progress bar and
 * starts a download whose callbacks update the bar, install the APK from the task path, or restore
 * the buttons on error. The companion keeps a weak reference to the dialog it last showed; show()
 * dismisses any earlier one first, and dismiss() or isShowing() act only on that reference.
 * Dismissing the dialog pauses any tracked download.
 */
package com.daltatix.yhyyb.home

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.text.Html
import android.text.method.ScrollingMovementMethod
import android.view.View
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.ToastUtils
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.impl.FullScreenPopupView
import com.daltatix.yhyyb.R
import com.daltatix.yhyyb.databinding.DialogAppUpdateBinding
import com.talratra.guang.adsource.mediatomsource.DownloadCallback
import com.talratra.guang.adsource.mediatomsource.DownloadTask
import com.talratra.guang.adsource.mediatomsource.EventReporter
import com.talratra.guang.adsource.mediatomsource.GameRecommendBean
import com.talratra.guang.adsource.mediatomsource.Logger4
import com.talratra.guang.adsource.mediatomsource.PopupFactory
import com.talratra.guang.adsource.mediatomsource.SizeUtils
import com.talratra.guang.adsource.mediatomsource.StringDecoder
import com.talratra.guang.adsource.mediatomsource.WxProgramHelper
import java.lang.ref.WeakReference

@SuppressLint("ViewConstructor")
class AppUpdateDialog(
    context: Context, private val versionUpgradeVo: GameRecommendBean, private val callback: SkipCallback
) : FullScreenPopupView(context) {

    /**
     * Called whenever the user leaves without updating: the skip button, the close icon, or an
     * updateType other than 2 or 3.
     */
    interface SkipCallback {
        fun onSkip()
    }

    private var binding: DialogAppUpdateBinding? = null
    /**
     * Set only when download returns a task without throwing, and cleared from the download
     * callbacks; cancelDownload pauses whatever it holds.
     */
    private var currentDownloadTask: DownloadTask? = null

    override fun onCreate() {
        super.onCreate()
        binding = DialogAppUpdateBinding.bind(contentView)
        // A null update text shows as empty; the scrolling movement method lets long notes scroll
        // inside the TextView.
        binding?.tvUpdateInfo?.text =
            Html.fromHtml(versionUpgradeVo.versionInfo?.updateContent ?: "")
        binding?.tvUpdateInfo?.movementMethod = ScrollingMovementMethod.getInstance()
        binding?.tvVersionName?.text = versionUpgradeVo.versionInfo?.versionName ?: ""
        // Must run after binding is set, since resetBtnStatus returns early while binding is null.
        resetBtnStatus()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_app_update
    }

    override fun onDismiss() {
        super.onDismiss()
        // Pausing here keeps a download from carrying on after the dialog is gone.
        cancelDownload()
    }

    override fun doAfterShow() {
        super.doAfterShow()
        // The reported value differs only by whether updateType is 2.
        EventReporter.EventBuilder(StringDecoder.fetchValue("")).putString(
            StringDecoder.fetchValue(""),
            if (versionUpgradeVo.updateType == 2) StringDecoder.fetchValue("")
            else StringDecoder.fetchValue("")
        ).send()
    }

    /**
     * Pauses and reports the task but leaves currentDownloadTask set; does nothing when no task is
     * held.
     */
    private fun cancelDownload() {
        val task = currentDownloadTask
        if (task != null) {
            Logger4.log(
                StringDecoder.fetchValue(""),
                StringDecoder.fetchValue("") + task.id
            )
            task.pause()
            SizeUtils.showToast(context, StringDecoder.fetchValue(""))
        }
    }

    private fun downloadApp() {
        // Any earlier task is paused first and the buttons are hidden before the new download
        // starts.
        cancelDownload()
        updateDownloadBtnStatus()
        var downloadProgress = 0F
        val url = versionUpgradeVo.versionInfo?.downloadUrl ?: ""
        // The call returns a Kotlin Result, unwrapped below with getOrThrow.
        val downloadManager = WxProgramHelper.download(
            url, StringDecoder.fetchValue(""), StringDecoder.fetchValue(""),
            object : DownloadCallback() {
                override fun onPending(downloadTask: DownloadTask?) {
                    Logger4.log(StringDecoder.fetchValue(""), StringDecoder.fetchValue("") + downloadTask?.path)
                    // Without a task or a file path the method returns before touching the bar or
                    // installing.
                    downloadTask ?: return
                    val fileUrl = downloadTask.path ?: return
                    binding?.pbDownload?.progress = 100F
                    WxProgramHelper.installApk(fileUrl)
                    clearCurrentTask()
                }

                override fun onProgress(downloadTask: DownloadTask?, progress: Int, total: Int) {
                    Logger4.log(StringDecoder.fetchValue(""), StringDecoder.fetchValue("") + (progress * 100F / total).toInt())
                    clearCurrentTask()
                }

                override fun onCanceled(downloadTask: DownloadTask?) {
                    //ignore
                }

                override fun onPaused(
                    downloadTask: DownloadTask?,
                    progress: Int,
                    total: Int
                ) {
                    //ignore
                }

                override fun onError(downloadTask: DownloadTask?, e: Throwable?) {
                    Logger4.log(StringDecoder.fetchValue(""), StringDecoder.fetchValue("") + (e?.message ?: ""))
                    // Restoring the buttons lets the user try again.
                    resetBtnStatus()
                    ToastUtils.showShort(StringDecoder.fetchValue(""))
                    clearCurrentTask()
                }

                override fun onCompleted(task: DownloadTask?, progress: Int, total: Int) {
                    // Example: progress 30 of total 120 gives 25F on the bar.
                    downloadProgress = progress * 100F / total
                    Logger4.log(StringDecoder.fetchValue(""), StringDecoder.fetchValue("") + downloadProgress)
                    binding?.pbDownload?.progress = downloadProgress
                }

                private fun clearCurrentTask() {
                    currentDownloadTask = null
                }
            }
        )
        // If the Result holds a failure, the buttons come back and no task is tracked.
        try {
            val task = downloadManager.getOrThrow()
            Logger4.log(StringDecoder.fetchValue(""), StringDecoder.fetchValue("") + task.id)
            currentDownloadTask = task
        } catch (e: Exception) {
            e.printStackTrace()
            resetBtnStatus()
        }
    }

    /**
     * For updateType 2, back press and outside touch are also disabled in show(), so the update
     * button is the only way forward.
     */
    private fun resetBtnStatus() {
        val binding = this.binding ?: return
        when (versionUpgradeVo.updateType) {
            2 -> {
                binding.tvForceUpdate.visibility = View.VISIBLE
                // applySingleDebouncing drops rapid repeat clicks, so one tap starts one download.
                ClickUtils.applySingleDebouncing(binding.tvForceUpdate) {
                    downloadApp()
                    EventReporter.EventBuilder(StringDecoder.fetchValue("")).putString(
                        StringDecoder.fetchValue(""), StringDecoder.fetchValue("")
                    ).putString(
                        StringDecoder.fetchValue(""), StringDecoder.fetchValue("")
                    ).send()
                }
                // INVISIBLE keeps the icon's space in the layout while removing its click handler.
                binding.ivClose.visibility = View.INVISIBLE
                binding.ivClose.setOnClickListener(null)
            }
            3 -> {
                binding.flOptionalUpdate.visibility = View.VISIBLE
                ClickUtils.applySingleDebouncing(binding.tvOptionalSkip) {
                    // Companion.dismiss closes whichever dialog the companion reference holds,
                    // that is, the one most recently shown.
                    Companion.dismiss()
                    callback.onSkip()
                    EventReporter.EventBuilder(StringDecoder.fetchValue("")).putString(
                        StringDecoder.fetchValue(""), StringDecoder.fetchValue("")
                    ).putString(
                        StringDecoder.fetchValue(""), StringDecoder.fetchValue("")
                    ).send()
                }
                ClickUtils.applySingleDebouncing(binding.tvOptionalUpdate) {
                    downloadApp()
                    EventReporter.EventBuilder(StringDecoder.fetchValue("")).putString(
                        StringDecoder.fetchValue(""), StringDecoder.fetchValue("")
                    ).putString(
                        StringDecoder.fetchValue(""), StringDecoder.fetchValue("")
                    ).send()
                }
                binding.ivClose.visibility = View.VISIBLE
                binding.ivClose.setOnClickListener {
                    Companion.dismiss()
                    callback.onSkip()
                }
            }
            else -> {
                //不更新或者其他情况
                Companion.dismiss()
                callback.onSkip()
            }
        }
    }

    private fun updateDownloadBtnStatus() {
        val binding = this.binding ?: return
        binding.tvForceUpdate.visibility = View.GONE
        binding.flOptionalUpdate.visibility = View.GONE
        binding.pbDownload.visibility = View.VISIBLE
        // Hides both button groups; resetBtnStatus makes the matching group visible again.
        binding.pbDownload.setProgressTemplate(StringDecoder.fetchValue(""))
    }

    companion object {

        /**
         * Weak so the companion does not keep the view or its Context alive.
         */
        private var weakDialog: WeakReference<BasePopupView>? = null

        fun show(context: Context, versionUpgradeVo: GameRecommendBean, callback: SkipCallback) {
            // Dismissing first means at most one dialog is tracked at a time.
            if (weakDialog != null) {
                dismiss()
            }
            val dialog = AppUpdateDialog(context, versionUpgradeVo, callback)
            // Outside touch and back press are turned off, so only the buttons or the close icon
            // can close the dialog.
            PopupFactory.PopupBuilder(context)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .statusBarBgColor(Color.parseColor(StringDecoder.fetchValue("")))
                .asCustom(dialog)
                .show()
            dialog.show()
            weakDialog = WeakReference(dialog)
        }

        fun dismiss() {
            weakDialog?.let {
                // If the dialog has already been collected, only the reference is cleared.
                it.get()?.dismiss()
                weakDialog = null
            }
        }

        fun isShowing(): Boolean {
            // Reports only whether a reference is held: true from show() until dismiss().
            return weakDialog != null
        }

    }

}
