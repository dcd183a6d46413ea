/*
 * Builds a RelativeLayout that inflates one of two data-bound onboarding layouts, chosen by the
 * onBoardingType string, and draws a rounded rectangle behind it. The init block picks the layout,
 * pads it and adds it as a wrap-content child, and both inflaters wire the layout's button to
 * clickEvent. onDraw fills the padded area with the companion's shared mPaint, which init replaces
 * on each construction, so all instances draw with the most recently created paint. Failures while
 * inflating or setting up are logged, and the view is then left without a child.
 */
package com.midetia.sharedmodule.config

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.midetia.sharedmodule.R
import com.midetia.sharedmodule.databinding.ChargingWalletOnboardingViewBinding
import com.midetia.sharedmodule.databinding.PostPaidChargingOnBoardingBinding
import com.midetia.sharedmodule.interfaces.InternalClickEvent
import com.midetia.sharedmodule.utils.logNonFatalToFireBaseCrashlytics

/**
 * Only this custom constructor exists, so the view cannot be inflated from XML.
 */
@SuppressLint("ViewConstructor")
class GuideMessageView constructor(
    context: Context,
    onBoardingType: String,
    val clickEvent: InternalClickEvent?,
    limit: Int = 0
) :
    RelativeLayout(context) {

    /**
     * Overwritten with this view's on-screen x and y on every draw.
     */
    var location = IntArray(2)
    private val mRect: RectF
    var view: View? = null
    private val SIZE_TWO: Int = 2

    /**
     * Set background color
     *
     * @param color Int
     * @param mPaint
     */
    fun setColor(color: Int, mPaint: Paint) {
        mPaint.color = color
        invalidate()
    }

    init {
        val dp = context.resources.displayMetrics.density
        // ViewGroups skip onDraw by default, so without this the rounded background would never be
        // drawn.
        setWillNotDraw(false)
        setGravity(android.view.Gravity.BOTTOM)
        mRect = RectF()
        // Replaces the shared paint, so a colour set earlier through setColor is lost for every
        // instance.
        mPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            strokeCap = Paint.Cap.ROUND
        }
        // Converts dp to pixels, e.g. density 2.0 gives 20 px on the sides and top and 10 px at
        // the bottom.
        val paddingHorizontal = (10 * dp).toInt()
        val paddingVertical = (10 * dp).toInt()
        val paddingBottom = (5 * dp).toInt()
        try {
            // Any other string, including a misspelled one, takes the post-paid branch.
            if (onBoardingType == "charging_wallet_on_boarding") {
                view = getWalletChargingOnBoardingView(context, limit)!!.root
            } else {
                view = getPostPaidChargingOnBoardingView(context)!!.root
            }

            (view as ConstraintLayout?)!!.setPadding(
                paddingHorizontal,
                paddingVertical,
                paddingHorizontal,
                paddingBottom
            )
            // -2 is WRAP_CONTENT for both width and height.
            addView(view, LayoutParams(-2, -2))
        } catch (e: Exception) {
            logNonFatalToFireBaseCrashlytics(e)
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        getLocationOnScreen(location)
        mRect.set(
            paddingLeft.toFloat(),
            paddingTop.toFloat(),
            (width - paddingRight).toFloat(),
            (height - paddingBottom).toFloat()
        )
        val dp = context.resources.displayMetrics.density
        // Density is truncated before scaling, so 2.75 gives 2 * 5 = 10 px rather than 13.75.
        val radius = dp.toInt() * 5
        canvas.drawRoundRect(
            mRect,
            radius.toFloat(),
            radius.toFloat(),
            mPaint!!
        )
    }

    companion object {
        var mPaint: Paint? = null
    }

    /**
     * Returns null on failure, which makes the caller's !! throw into init's catch.
     */
    private fun getWalletChargingOnBoardingView(context: Context, limit: Int): ChargingWalletOnboardingViewBinding? {
        return try {
            val binding: ChargingWalletOnboardingViewBinding = DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.charging_wallet_onboarding_view,
                null,
                false
            )
            // The limit argument is formatted into the description string.
            binding.tvDescriptionTitle.text = context.getString(R.string.onbaodring_text_1, limit)
            binding.btnNextOnBoardingLevHome.setOnClickListener {
                clickEvent?.OnClickEvent()
            }
            binding


        } catch (ex: Exception) {
            logNonFatalToFireBaseCrashlytics(ex)
            null
        }
    }

    private fun getPostPaidChargingOnBoardingView(context: Context): PostPaidChargingOnBoardingBinding? {
        return try {
            val binding: PostPaidChargingOnBoardingBinding = DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.post_paid_charging_on_boarding,
                null,
                false
            )
            // Safe call: if the binding's button field is null, no listener is attached.
            binding.btnDoneOnBoardingLevHome?.setOnClickListener {
                clickEvent?.OnClickEvent()
            }
            binding
        } catch (ex: Exception) {
            logNonFatalToFireBaseCrashlytics(ex)
            null
        }
    }
}
