/*
 * Returns the same fragment on every call, acting as a Function0 supplier of it.
 */
package com.obbetia.haveanissue.ui.selfServ.supportSubIssues

import androidx.fragment.app.Fragment

class ThisFragmentProvider(
    private val fragment: Fragment
) : kotlin.jvm.functions.Function0<Fragment> {
    override fun invoke() = fragment
}
