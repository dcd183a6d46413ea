/*
 * Callback contract that CrossModuleInvoker holds for other modules to call.
 */
package com.obbetia.common.crossModuleInvoker

interface ModuleActions {
    fun startHaloService()
}
