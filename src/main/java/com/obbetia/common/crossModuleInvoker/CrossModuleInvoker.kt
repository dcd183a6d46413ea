/*
 * Process-wide holder for one ModuleActions implementation set through init.
 */
package com.obbetia.common.crossModuleInvoker

object CrossModuleInvoker {

    /**
     * Stays null until init runs, so callers must null-check it.
     */
    var moduleActions : ModuleActions ?= null

    fun init(moduleActions: ModuleActions) {
        this.moduleActions=moduleActions
    }

}
