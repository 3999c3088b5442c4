package com.daltatix.yhyyb.home.classification

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.daltatix.yhyyb.bean.GameV2CategoryResBean
import com.daltatix.yhyyb.bean.GameV2ClassificationBean
import com.talratra.guang.adsource.mediatomsource.ClassificationTab
import com.talratra.guang.adsource.mediatomsource.GameApiClient
import com.talratra.guang.adsource.mediatomsource.ResultCallback

/**
 * 游戏分类的Vm：分类列表
 */
class GameClassificationViewModel : ViewModel() {
    /** 分类列表，请求失败时为空列表 */
    val classificationLiveData = MutableLiveData<List<ClassificationTab>>()

    /**
     * 请求分类列表；classificationId 对应的分类选中，没有时选中第一个
     */
    fun requestCategoryList(classificationId: Int) {
        GameApiClient.fetchGameCategories(object : ResultCallback<GameV2CategoryResBean?> {
            override fun onResult(isSuccess: Boolean, resultData: GameV2CategoryResBean?, errorCode: String?, errorMsg: String?) {
                val tabs = resultData?.tabList.orEmpty().map {
                    ClassificationTab(GameV2ClassificationBean(it.type, it.name))
                }
                (tabs.firstOrNull { it.bean.id == classificationId } ?: tabs.firstOrNull())?.isSelected = true
                classificationLiveData.value = tabs
            }
        })
    }
}
