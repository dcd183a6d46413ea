package com.obbetia.vehicleservice.ui.vehicleService

import androidx.fragment.app.Fragment

/**
 * Always returns the fragment it was given.
 */
private class FragmentProducer(private val thisViewModels: Fragment) :  Function0<Fragment> {
    override fun invoke() = thisViewModels
}
