/*
 * Shows the on-charging loading screen, using fragment_on_charging_loading_view through
 * BaseFragment. initView sets nothing on the binding, so the layout appears exactly as declared.
 */
package com.midetia.scancharge.view.ui.loadingViewFragment

import com.midetia.scancharge.R
import com.midetia.scancharge.databinding.FragmentOnChargingLoadingViewBinding
import com.midetia.sharedmodule.BaseFragment

class OnChargingLoadingViewFragment: BaseFragment<FragmentOnChargingLoadingViewBinding>(R.layout.fragment_on_charging_loading_view) {
    override fun initView(binding: FragmentOnChargingLoadingViewBinding) {

    }
}
