/*
 * Turns a list of pending-payment models into rows of the payment_pending_paynow_screen layout.
 * setListItem replaces the whole list and refreshes the view, and getItemCount reports the list's
 * size. bindingView fills each row and wires a click that passes the row's position and model to
 * internalClickEvent.
 */
package com.obbetia.lev.payment.ui.adapter

import android.view.View
import com.obbetia.lev.payment.R
import com.obbetia.lev.payment.databinding.PaymentPendingPaynowScreenBinding
import com.obbetia.lev.payment.ui.model.PaymentPendingModelClass
import com.midetia.sharedmodule.BaseAdapter
import com.midetia.sharedmodule.interfaces.InternalPassDataEvent

class PaymentPendingListAdapter(val internalClickEvent: InternalPassDataEvent<PaymentPendingModelClass>) :
    BaseAdapter<PaymentPendingPaynowScreenBinding>(R.layout.payment_pending_paynow_screen) {
    var paymentPendingList: List<PaymentPendingModelClass> = mutableListOf()

    override fun bindingView(binding: PaymentPendingPaynowScreenBinding, position: Int) {
        if (paymentPendingList.isNotEmpty() && paymentPendingList[position] != null) {
            // The row shows the model's message field, not its amount field, and a null message is
            // shown as an empty string.
            val amount = paymentPendingList[position].message ?: ""
            binding.payment = amount
            binding.setClickListener(View.OnClickListener {
                 // The list is read when the row is tapped, so after a setListItem call the click
                 // reports whatever model is now at that position.
                 internalClickEvent.OnClickEvent(position, paymentPendingList[position])
            })
        }
    }

    override fun getItemCount(): Int {
        return if (paymentPendingList.isNotEmpty()) paymentPendingList.size else 0
    }

    fun setListItem(paymentPendingList: List<PaymentPendingModelClass>) {
        this.paymentPendingList = paymentPendingList
        // The size may change, so every row is redrawn and the count is read again.
        notifyDataSetChanged()
    }
}
