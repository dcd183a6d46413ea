/*
 * Callback for a ModuleOperations task, with optional untyped data defaulting to null.
 */
package com.midetia.sharedmodule.interfaces

import com.midetia.sharedmodule.utils.ModuleOperations

interface ModuleCommunication {
    fun onProcess(task: ModuleOperations, data: Any? = null)
}
