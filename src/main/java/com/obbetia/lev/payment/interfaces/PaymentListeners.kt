/*
 * A callback contract for a click that names a ModuleNavigation target and optional data.
 */
package com.obbetia.lev.payment.interfaces

import com.midetia.sharedmodule.utils.ModuleNavigation

interface PaymentListeners {
    fun onClick(page: ModuleNavigation, data: Any? = null)

}
