/*
 * Callback the host supplies to be told which page to open, with optional data.
 */
package com.midetia.scancharge.interfaces

import com.midetia.sharedmodule.utils.ModuleNavigation

interface ScanListeners {
    fun onClick(page: ModuleNavigation, data: Any? = null)
}
