/*
 * Shows an error dialog that cannot be cancelled. newInstance sets its title, message, image and
 * button mode before the dialog is shown, and initView reads them once. The main button's label
 * and the choice it reports both follow isButton and buttonClick. The close icon appears only when
 * isButton is false and reports CANCEL. Each choice reaches the caller's DialogClickEvent after
 * the dialog is dismissed.
 */
package com.midetia.sharedmodule.dialog

import androidx.core.view.isVisible

import com.midetia.sharedmodule.BaseDialogFragment
import com.midetia.sharedmodule.R
import com.midetia.sharedmodule.databinding.FragmentDialogChargerErrorBinding
import com.midetia.sharedmodule.interfaces.DialogClickEvent
import com.midetia.sharedmodule.utils.ButtonClick
import com.midetia.sharedmodule.utils.logEventsToFireBaseAnalytics

class DialogChargerErrorFragment : BaseDialogFragment<FragmentDialogChargerErrorBinding>(R.layout.fragment_dialog_charger_error) {

    private lateinit var mBinding: FragmentDialogChargerErrorBinding
    private var internalClickEvent: DialogClickEvent? = null
    var title = ""
    private var image = 0
    var message = ""
    var isButton: Boolean = false
    var buttonClick: ButtonClick = ButtonClick.OK

    override fun initView(binding: FragmentDialogChargerErrorBinding) {
        // Recreated by the system, the dialog has neither its caller's listener nor its texts, so it
        // closes rather than show an empty dialog whose buttons would tell no one.
        if (internalClickEvent == null) dismiss()
        mBinding = binding
        with(mBinding)
        {
            tvTitle.text = title
            tvMessage.text = message
            ivError.setImageResource(image)
            // Example: isButton true shows okay whatever buttonClick holds. False with CONTINUE
            // shows continue. False with any other value shows proceed to payment.
            btnOkay.text = if (isButton) getString(R.string.okay) else if (buttonClick == ButtonClick.CONTINUE) getString(R.string.btn_continue) else getString(R.string.proceed_to_payment)
            ivClose.isVisible = !isButton

            btnOkay.setOnClickListener {
                dialog?.dismiss()
                // Reports the same choice the label shows, so the caller learns which action the
                // user confirmed.
                internalClickEvent?.OnClickEvent(if (isButton) ButtonClick.OK else if (buttonClick == ButtonClick.CONTINUE) ButtonClick.CONTINUE else ButtonClick.PROCEED_TO_PAYMENT)
            }

            ivClose.setOnClickListener {
                dialog?.dismiss()
                // Logs a fixed analytics event name on every close, whatever the dialog shows.
                logEventsToFireBaseAnalytics("at_Home_Wallet_Pay_Cancel_Clicked")
                internalClickEvent?.OnClickEvent(ButtonClick.CANCEL)
            }
        }
        // With back press and outside touches both disabled, only the two buttons or the dismiss
        // above can close the dialog.
        this.isCancelable = false
        dialog?.setCanceledOnTouchOutside(false)
    }

    private fun setListener(internalClickEvent: DialogClickEvent?) {
        this.internalClickEvent = internalClickEvent
    }

    companion object {
        /**
         * buttonClick matters only when isButton is false. There, the default OK yields the
         * proceed-to-payment label and result.
         */
        fun newInstance(
                internalClickEvent: DialogClickEvent, title: String, message: String, image: Int, isButton: Boolean, buttonClick: ButtonClick = ButtonClick.OK
        ): DialogChargerErrorFragment {
            val dialog = DialogChargerErrorFragment()
            // The listener is a plain field, not an argument, so it is lost if the fragment is
            // recreated; initView then closes the dialog.
            dialog.setListener(internalClickEvent)
            dialog.title = title
            dialog.message = message
            dialog.image = image
            dialog.isButton = isButton
            dialog.buttonClick = buttonClick
            return dialog
        }
    }
}
