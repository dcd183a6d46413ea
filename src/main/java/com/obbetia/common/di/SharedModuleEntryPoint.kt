/*
 * Exposes the shared singletons to code that Hilt cannot inject directly, such as the composable
 * helpers that look it up from the application context. Each property returns the binding from the
 * singleton component, so every caller sees the same instance.
 */
package com.obbetia.common.di

import com.obbetia.common.appAccessProvider.AppAccessProviderFactory
import com.obbetia.common.datastore.AtherConfigManager
import com.obbetia.common.datastore.SessionManager
import com.obbetia.common.inAppReview.InAppReview
import com.obbetia.common.utils.ScooterImageProvider
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@EntryPoint
@InstallIn(SingletonComponent::class)
@Singleton
interface SharedModuleEntryPoint {
    val sessionManager: SessionManager
    val appAccessProviderFactory: AppAccessProviderFactory
    val atherConfigManger: AtherConfigManager
    val scooterImageProvider: ScooterImageProvider
    val inAppReviewProvider: InAppReview
}
