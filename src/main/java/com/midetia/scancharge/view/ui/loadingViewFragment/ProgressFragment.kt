/*
 * Shows a progress screen with fragment_progress through BaseFragment. initView does nothing, so
 * the view shows only its layout.
 */
package com.midetia.scancharge.view.ui.loadingViewFragment

import com.midetia.scancharge.R
import com.midetia.scancharge.databinding.FragmentProgressBinding
import com.midetia.sharedmodule.BaseFragment

class ProgressFragment : BaseFragment<FragmentProgressBinding>(R.layout.fragment_progress) {
    override fun initView(binding: FragmentProgressBinding) {

    }
}
