/*
 * Returns the activity's ViewModelStore and reads it at call time rather than at construction.
 */
package com.peldedex.ui.main

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.functions.Function0

private class ViewModelStoreLambda(
    private val activity: ComponentActivity
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
