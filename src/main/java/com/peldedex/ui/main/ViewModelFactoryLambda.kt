/*
 * Returns the activity's default ViewModelProvider factory and reads it each time it is invoked,
 * not when the object is built.
 */
package com.peldedex.ui.main

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.functions.Function0

private class ViewModelFactoryLambda(
    private val activity: ComponentActivity
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
