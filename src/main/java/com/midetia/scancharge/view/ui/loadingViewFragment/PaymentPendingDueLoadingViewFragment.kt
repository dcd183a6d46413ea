/*
 * Shows the pending-payment loading screen, using fragment_payment_pending_due_loading_view
 * through BaseFragment. initView leaves the binding untouched, so only the declared layout
 * appears.
 */
package com.midetia.scancharge.view.ui.loadingViewFragment

import com.midetia.scancharge.R
import com.midetia.scancharge.databinding.FragmentPaymentPendingDueLoadingViewBinding
import com.midetia.sharedmodule.BaseFragment

class PaymentPendingDueLoadingViewFragment: BaseFragment<FragmentPaymentPendingDueLoadingViewBinding>(R.layout.fragment_payment_pending_due_loading_view) {
    override fun initView(binding: FragmentPaymentPendingDueLoadingViewBinding) {

    }
}
