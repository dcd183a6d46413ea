/*
 * Declares a runtime-retained injection qualifier for separating bindings of the same type.
 */
package com.obbetia.common.di

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Retention(AnnotationRetention.RUNTIME)
@Qualifier
annotation class ApplicationInstance
