/*
 * Holds one game entry decoded with kotlinx.serialization, along with its nested task plans and
 * tags. Every top-level field has a default, so missing keys still decode. Computed properties
 * choose what to display: a dynamic URL wins over the static one when it is non-empty, and income
 * is scaled by the current exchange rate. Large counts are shortened to units of ten thousand with
 * a 万 suffix. Several string defaults call StringDecoder.fetchValue during construction whenever
 * those keys are absent.
 */
package com.daltatix.yhyyb.bean

import androidx.annotation.Keep
import com.talratra.guang.adsource.mediatomsource.AdRewardManager
import com.talratra.guang.adsource.mediatomsource.MoneyFormatter
import com.talratra.guang.adsource.mediatomsource.StringDecoder
import java.math.BigDecimal
import java.math.RoundingMode
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class GameV2Bean(
        val activate: Int = 0,
        val appClassify: Int = 0,
        val appClassifyStr: String = "",
        val appType: Int = 0,
        val bannerUrl: String = "",
        val iconUrl: String = "",
        val id: Int = 0,
        val inPlayNumber: Int = 0,
        val income: Float = 0f,
        val packageName: String = "",
        val prdId: String = "",
        val productDescribe: String = "",
        val productName: String = "",
        val simpleDesc: String = "",
        val videoUrl: String = "",
        val rotatingUrl: String = "",
        val tagUrl: String = "",
        val rotatingColor: String = StringDecoder.fetchValue("FVFQUV5fVA=="),
        val packageUrl: String = "",
        val randomHeadPortrait: List<String> = listOf(),
        val unclaimedMoney: Float = 0f,
        val taskPlanList: List<TaskPlan> = listOf(),
        val bannerPictureId: Int = -1,
        val bannerPictureName: String = StringDecoder.fetchValue("34yu35ad"),//banner图片名字
        val iconPictureId: Int = -1,
        val iconPictureName: String = StringDecoder.fetchValue("34yu35ad"),//待机icon图片名字
        val rotatingPictureId: Int = -1,
        val rotatingPictureName: String = StringDecoder.fetchValue("34yu35ad"),//rotating图片名字
        val gameLevelPictureUrl: String = "",//游戏等级图片
        val gameLevelPictureId: Int = -1,
        val gameLevelPictureName: String = StringDecoder.fetchValue("34yu35ad"),//游戏等级图片名字
        val star: Double = 0.0,//游戏星级

        val starScore: String ="", //游戏评分
        val inPlayNumberV2: Int = 0, //游戏在玩数
        val incomeV2: Float = 0.0f,
        val cornerContent: String = "",
        val cornerBackColor: String = "",
        val dynamicIconUrl: String = "",
        val dynamicRotatingUrl: String = "",
        val tagList: List<Tag> = listOf()
) {
    @Keep
    @Serializable
    data class Tag(
        val color: String = "",
        val name: String = "",
    )

    // None of these fields has a default, so every key must be present in the input or decoding
    // fails.
    @Keep
    @Serializable
    data class TaskPlan(
            val cplTaskPlanId: Int,
            val id: Int,
            val isComplete: Int,
            val isNewUserTask: Int,
            val isReceive: Int,
            val productId: Int,
            val taskCode: Int,
            val taskKey: String,
            val taskNumber: Int,
            val taskSchedule: String,
            val taskTypeCode: Int,
            val taskValue: String
    ) {
        /**
         * Only the value 1 counts as complete; 0 or any other number gives false.
         */
        val isCompleteFlag: Boolean
            get() = isComplete == 1
    }

    val isActivate: Boolean
        get() = activate == 1

    val displayIconUrl: String
        get() {
            // The fallback applies only to an empty string, so a dynamic URL holding just spaces
            // still wins over iconUrl.
            return dynamicIconUrl.ifEmpty {
                iconUrl
            }
        }

    val displayRotatingUrl: String
        get() {
            return dynamicRotatingUrl.ifEmpty {
                rotatingUrl
            }
        }

    val displayIncome: String
        get() {
            // The rate is read on every access, so the text follows the current rate; income 2.5
            // at rate 100 passes 250 to the formatter.
            val rate = AdRewardManager.getInstance().exchangeRate.toFloat()
            return MoneyFormatter.format(income * rate)
        }

    val displayIncomeV2: String
        get() {
            // Values below 10000 print through Float.toString, so 1234f shows as "1234.0".
            if (incomeV2 < 10000) {
                return incomeV2.toString()
            } else {
                // BigDecimal(Double) keeps the exact binary value of the float; dividing at scale
                // 1 with DOWN truncates, so 123456 gives 12.3 and 120000 gives 12.0.
                val bigDecimal = BigDecimal(incomeV2.toDouble()).divide(BigDecimal(10000), 1, RoundingMode.DOWN)
                // stripTrailingZeros turns 12.0 into scale 0, which prints "12万", while 12.3 keeps
                // its decimal and prints "12.3万".
                return if (bigDecimal.stripTrailingZeros().scale() <= 0) {
                    bigDecimal.toBigInteger().toString() + "万"
                } else {
                    bigDecimal.toString() + "万"
                }
            }
        }

    fun appClassifyStrPlaceHolder(): String {
        return appClassifyStr.ifEmpty {
            // An empty category text falls back to a decoded placeholder string.
            StringDecoder.fetchValue("Gxo=")
        }
    }

    fun formatInPlayNumber(): String {
        return if (inPlayNumber < 10000) {
            inPlayNumber.toString()
        } else {
            // The result is truncated, not rounded: 15999 gives 1.5 and "1.5万", and 20000 gives
            // "2万". Negative counts stay below 10000 and print unchanged.
            val bigDecimal = BigDecimal(inPlayNumber).divide(BigDecimal(10000), 1, RoundingMode.DOWN)
            // 判断是否为整数，如果是则不显示小数位
            if (bigDecimal.stripTrailingZeros().scale() <= 0) {
                bigDecimal.toBigInteger().toString() + "万"
            } else {
                bigDecimal.toString() + "万"
            }
        }
    }

    // This applies the same shortening rule as formatInPlayNumber, but to inPlayNumberV2.
    fun formatInPlayNumberV2(): String {
        return if (inPlayNumberV2 < 10000) {
            inPlayNumberV2.toString()
        } else {
            val bigDecimal = BigDecimal(inPlayNumberV2).divide(BigDecimal(10000), 1, RoundingMode.DOWN)
            // 判断是否为整数，如果是则不显示小数位
            if (bigDecimal.stripTrailingZeros().scale() <= 0) {
                bigDecimal.toBigInteger().toString() + "万"
            } else {
                bigDecimal.toString() + "万"
            }
        }
    }
}
