/*
 * Shows a non-cancellable success or error dialog whose title, subtitle and button labels come
 * from the fragment arguments filled in by the three newInstance factories. initView copies those
 * arguments into the binding's variables, falls back to the okay string for the main button, and
 * shows the close button only when a close label was given. Both buttons notify whichever listener
 * was set and then dismiss. The listeners live only in fields set by the factories and not in the
 * arguments, so a fragment recreated by the system has no listener and its buttons only dismiss.
 */
package com.midetia.sharedmodule.custom

import android.os.Bundle
import android.util.Log
import android.view.View
import com.midetia.sharedmodule.BaseDialogFragment
import com.midetia.sharedmodule.R
import com.midetia.sharedmodule.databinding.SuccessErrorDialogLayout1Binding
import com.midetia.sharedmodule.interfaces.DialogClickEvent
import com.midetia.sharedmodule.interfaces.InternalClickEvent
import com.midetia.sharedmodule.utils.ButtonClick

class CustomDialogFragment :
    BaseDialogFragment<SuccessErrorDialogLayout1Binding>(
        R.layout.success_error_dialog_layout1
    ) {
    /**
     * Each factory sets exactly one of these two listeners; if both were set, internalClickEvent
     * would take precedence in the click handlers.
     */
    private var internalClickEvent: InternalClickEvent? = null
    private var dialogClickEvent: DialogClickEvent? = null
    /**
     * Assigned in initView; reading it before then throws UninitializedPropertyAccessException.
     */
    private lateinit var mBinding: SuccessErrorDialogLayout1Binding
    private fun setListener(eventInteraction: InternalClickEvent) {
        this.internalClickEvent = eventInteraction
    }

    private fun setListener(dialogClickEvent: DialogClickEvent) {
        this.dialogClickEvent = dialogClickEvent
    }


    override fun initView(binding: SuccessErrorDialogLayout1Binding) {
        // Blocks both the back press and outside taps, so only the buttons can close the dialog.
        isCancelable = false
        dialog?.setCanceledOnTouchOutside(false)
        mBinding = binding
        // A missing title key gives 0, and missing arguments give null.
        mBinding.title = arguments?.getInt("title")
        mBinding.subTitle = arguments?.getString("subTitle")
        // A missing or empty label, e.g. "" passed to a factory, falls back to the okay string.
        if (!arguments?.getString("button_text").isNullOrEmpty()) {
            mBinding.buttonText = arguments?.getString("button_text")
        } else {
            mBinding.buttonText = getString(R.string.okay)
        }
        Log.d("TAG", "initView: " + arguments?.getString("close_button_text").isNullOrEmpty())
        // The first two factories never set this key, so their dialogs keep the close button
        // hidden.
        if (!arguments?.getString("close_button_text").isNullOrEmpty()) {
            mBinding.closeButton.visibility = View.VISIBLE
            mBinding.closeButtonText = arguments?.getString("close_button_text")
        } else {
            mBinding.closeButton.visibility = View.GONE
        }

        mBinding.okayButton.setOnClickListener {
            // The internal listener cannot tell the buttons apart; only DialogClickEvent receives
            // OK or CLOSE.
            if (internalClickEvent != null) {
                internalClickEvent?.OnClickEvent()
            } else if (dialogClickEvent != null) {
                dialogClickEvent?.OnClickEvent(ButtonClick.OK)
            }
            // Allows dismissal even after the host's state has been saved, which would otherwise
            // throw.
            dismissAllowingStateLoss()
        }
        mBinding.closeButton.setOnClickListener {
            if (internalClickEvent != null) {
                internalClickEvent?.OnClickEvent()
            } else if (dialogClickEvent != null) {
                dialogClickEvent?.OnClickEvent(ButtonClick.CLOSE)
            }
            dismissAllowingStateLoss()
        }

    }


    companion object {
        /**
         * Sets no button label, so initView falls back to the okay string.
         */
        fun newInstance(
            title: Int,
            subTitle: String,
            internalClickEvent: InternalClickEvent
        ): CustomDialogFragment {
            val args = Bundle()
            args.putInt("title", title)
            args.putString("subTitle", subTitle)
            val fragment = CustomDialogFragment()
            fragment.arguments = args
            fragment.setListener(eventInteraction = internalClickEvent)
            return fragment
        }
        /**
         * Carries a custom main-button label but no close label.
         */
        fun newInstance(
            title: Int,
            subTitle: String,
            buttonText: String,
            internalClickEvent: InternalClickEvent
        ): CustomDialogFragment {
            val args = Bundle()
            args.putInt("title", title)
            args.putString("subTitle", subTitle)
            args.putString("button_text", buttonText)
            val fragment = CustomDialogFragment()
            fragment.arguments = args
            fragment.setListener(eventInteraction = internalClickEvent)
            return fragment
        }
        /**
         * The only factory that can show the close button and report which button was pressed.
         */
        fun newInstance(
            title: Int,
            subTitle: String,
            buttonText: String,
            closeButtonText:String,
            dialogClickEvent: DialogClickEvent
        ): CustomDialogFragment {
            val args = Bundle()
            args.putInt("title", title)
            args.putString("subTitle", subTitle)
            args.putString("button_text", buttonText)
            args.putString("close_button_text", closeButtonText)
            val fragment = CustomDialogFragment()
            fragment.arguments = args
            // Kotlin picks the DialogClickEvent overload of setListener from the argument's type.
            fragment.setListener(dialogClickEvent)
            return fragment
        }
    }
}
