/*
 * Wraps a fragment as a no-argument function that returns that same fragment on every call.
 */
package com.obbetia.vehicleservice.ui.vehicleService

import androidx.fragment.app.Fragment

private class FragmentProducer(private val fragment: Fragment) :  Function0<Fragment> {
    override fun invoke() = fragment
}
