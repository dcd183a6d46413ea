/*
 * Builds one SubscriptionUiData snapshot from a subscription plan at construction time. The init
 * block first fills the plan and offer fields, then sets the status and end date, then adds the
 * benefits and plans URLs. Each step copies the previous snapshot, so later steps keep earlier
 * values unless they overwrite them. Callers read the result through subscriptionUiData, which
 * only this class can replace. Offer and expiry checks use the clock once, at construction, so the
 * output does not change as time passes.
 */
package com.obbetia.subscription.ui

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.sp

import com.obbetia.common.datastore.models.Scooter
import com.obbetia.common.utils.TimeUtils
import com.obbetia.designsystem.theme.AtherTypography
import com.obbetia.subscription.models.SubscriptionStatus
import com.obbetia.subscription.models.SubscriptionType
import com.obbetia.subscription.models.SubscriptionUiData
import com.obbetia.subscription.util.SubscriptionUrlHelper

import java.time.LocalDateTime
import java.time.temporal.ChronoUnit

class SubscriptionUIDataMapper(
    planInfo: Scooter.Subscription.SubscriptionPlan,
    private val subscriptionType: SubscriptionType,
    private val subscriptionUrlHelper: SubscriptionUrlHelper,
    private val subscriptionExpiringSoonPeriod: Long,
) {
    /**
     * Starts from SubscriptionUiData defaults and is replaced, never mutated, by each step of
     * init.
     */
    var subscriptionUiData = SubscriptionUiData()
        private set


    init {
        // A plan without an offer gives no banner and an empty remaining-days text.
        val (showOfferBanner, offerValidRemainingDays) = planInfo.offer?.let { offer ->
            parseOfferDetails(offer)
        } ?: (false to "")

        // serviceEndDate is blanked here and filled in later by parseSubscriptionStatus.
        subscriptionUiData = subscriptionUiData.copy(
            endAt = planInfo.endAt,
            planTitle = getPlanTitle(planInfo.plan),
            planDesc = planInfo.planDesc,
            offer = planInfo.offer,
            hasOffer = showOfferBanner,
            offerExpiry = offerValidRemainingDays,
            serviceEndDate = "",
            subscriptionType = subscriptionType,
            upgradePack = planInfo.upgradePack ?: false,
            showViewBenefits = true,
        )

        // Must run after the copy above, because that copy sets serviceEndDate to blank and would
        // erase the formatted date if it ran later.
        parseSubscriptionStatus(planInfo, subscriptionExpiringSoonPeriod)
        generatePwaUrls()
    }

    private fun generatePwaUrls() {
        val benefitsUrl = subscriptionUrlHelper.getBenefitsUrl(subscriptionType)
        val plansUrl = subscriptionUrlHelper.getPlansUrl(subscriptionType)
        subscriptionUiData = subscriptionUiData.copy(
            benefitsUrl = benefitsUrl,
            plansUrl = plansUrl,
        )
    }

    private fun getPlanTitle(plan: String): AnnotatedString {
        // A blank plan gives an empty title without the TM mark.
        if (plan.isBlank()) return AnnotatedString("")
        return buildAnnotatedString {
            withStyle(
                style = SpanStyle(
                    color = AtherTypography.headline1Med.color,
                    fontWeight = AtherTypography.headline1Med.fontWeight,
                    fontSize = AtherTypography.headline1Med.fontSize,
                    fontFamily = AtherTypography.headline1Med.fontFamily,
                ),
            ) {
                append(plan)
            }

            // TM superscript in ExtraBold
            withStyle(
                SpanStyle(
                    fontWeight = FontWeight.ExtraBold,
                    fontSize = 5.sp,
                    fontFamily = AtherTypography.headline1Med.fontFamily,
                    baselineShift = BaselineShift.Superscript,
                ),
            ) {
                append("TM")
            }
        }
    }

    private fun parseOfferDetails(offer: Scooter.Subscription.SubscriptionPlan.Offer): Pair<Boolean, String> {
        val now = LocalDateTime.now()
        // An unparseable timestamp falls back to LocalDateTime.MIN, which is before now, so the
        // banner stays hidden.
        val offerValidTill = TimeUtils.timeStampToDateTime(offer.offerValidTill) ?: LocalDateTime.MIN
        val showOfferBanner = !offerValidTill.isBefore(now)
        // Counts whole days, truncated, so an offer ending in 36 hours gives "1".
        val remainingDays = ChronoUnit.DAYS.between(now, offerValidTill).toString()
        return showOfferBanner to remainingDays
    }

    private fun parseSubscriptionStatus(
        planInfo: Scooter.Subscription.SubscriptionPlan,
        subscriptionExpiringSoonPeriod: Long,
    ) {
        val now = LocalDateTime.now()
        // A null or unparseable end time also becomes MIN, which later yields a blank service end
        // date.
        val endAt = planInfo.endAt?.let { endAtTimestamp ->
            TimeUtils.timeStampToDateTime(endAtTimestamp) ?: LocalDateTime.MIN
        } ?: LocalDateTime.MIN
        val daysBetweenNowAndEndAt = ChronoUnit.DAYS.between(now, endAt)
        val isExpiredByDate = now.isAfter(endAt)
        // Status text is matched case-insensitively, and any unrecognised value maps to INACTIVE.
        val status = when (planInfo.status.uppercase()) {
            "EXPIRED" -> SubscriptionStatus.EXPIRED
            "ACTIVE" -> {
                when {
                    // DAYS.between truncates toward zero, so an end time 10 hours past still gives
                    // 0. The date check therefore sends it to EXPIRED. With a period of 7, an end
                    // time 3 days and 5 hours ahead gives 3 and EXPIRES_SOON.
                    daysBetweenNowAndEndAt in 0..subscriptionExpiringSoonPeriod && isExpiredByDate.not() -> SubscriptionStatus.EXPIRES_SOON
                    isExpiredByDate -> SubscriptionStatus.EXPIRED
                    else -> SubscriptionStatus.ACTIVE
                }
            }

            "FUTURE" -> SubscriptionStatus.FUTURE
            else -> SubscriptionStatus.INACTIVE
        }
        // The MIN sentinel, or a null from format, gives an empty service end date.
        subscriptionUiData = subscriptionUiData.copy(
            subscriptionStatus = status,
            serviceEndDate = if (endAt == LocalDateTime.MIN) "" else with(TimeUtils) { endAt.format() } ?: "",
        )
    }
}
