package com.obbetia.network.di

import android.content.Context
import com.obbetia.common.datastore.SessionManager
import com.obbetia.common.di.KodeinTag
import com.obbetia.common.utils.json
import com.obbetia.network.api.AuthService
import com.obbetia.network.api.DocumentService
import com.obbetia.network.api.EvtetroApiService
import com.obbetia.network.api.FirebaseApiService
import com.obbetia.network.api.RoutesApiService
import com.obbetia.network.api.SupportApiHelper
import com.obbetia.network.api.TicketService
import com.obbetia.network.api.VehicleServiceApi
import com.obbetia.network.helpers.AuthInterceptor
import com.obbetia.network.helpers.KotlinxJsonConverterFactory
import com.obbetia.network.helpers.NetworkInterceptor
import com.obbetia.network.helpers.SafeApiRequest
import com.obbetia.networkutils.NetworkMonitor
import com.obbetia.networkutils.interfaces.EventInterface
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import java.io.File
import java.util.concurrent.TimeUnit
import javax.inject.Named
import javax.inject.Singleton
import okhttp3.Cache
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Converter
import retrofit2.Retrofit

/**
 * HTTP clients and the Retrofit services. The app backend is reached at the
 * [KodeinTag.BaseUrl.ather] URL (the `ather.base.url` setting); the Google Routes and Evtetro map
 * APIs at the `ather.google.routes.url` and `ather.evtetro.url` settings, which default to that URL.
 */
@Module
@InstallIn(SingletonComponent::class)
object NetworkModule {

    private const val TIMEOUT_SECONDS = 30L
    private const val CACHE_SIZE_BYTES = 10L * 1024 * 1024

    @Provides
    fun provideOkHttpClientBuilder(): OkHttpClient.Builder =
        OkHttpClient.Builder()
            .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)

    @Provides
    @Singleton
    fun provideLoggingInterceptor(): HttpLoggingInterceptor =
        HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.BASIC }

    @Provides
    @Singleton
    fun provideAuthInterceptor(
        sessionManager: SessionManager,
        @Named(KodeinTag.BaseUrl.ather) baseUrl: String,
    ): AuthInterceptor = AuthInterceptor(sessionManager, baseUrl)

    @Provides
    @Singleton
    fun provideNetworkInterceptor(networkMonitor: NetworkMonitor): NetworkInterceptor =
        NetworkInterceptor(networkMonitor)

    @Provides
    @Singleton
    fun provideCache(@ApplicationContext context: Context): Cache =
        Cache(File(context.cacheDir, "http_cache"), CACHE_SIZE_BYTES)

    @Provides
    @Singleton
    @Named(KodeinTag.HTTPClient.default)
    fun provideOkHttpClient(
        loggingInterceptor: HttpLoggingInterceptor,
        authInterceptor: AuthInterceptor,
        networkInterceptor: NetworkInterceptor,
    ): OkHttpClient = provideOkHttpClientBuilder()
        .addInterceptor(networkInterceptor)
        .addInterceptor(authInterceptor)
        .addInterceptor(loggingInterceptor)
        .build()

    @Provides
    @Singleton
    @Named(KodeinTag.HTTPClient.cached)
    fun provideOkHttpClientWithCache(
        cache: Cache,
        loggingInterceptor: HttpLoggingInterceptor,
        authInterceptor: AuthInterceptor,
        networkInterceptor: NetworkInterceptor,
    ): OkHttpClient = provideOkHttpClientBuilder()
        .cache(cache)
        .addInterceptor(networkInterceptor)
        .addInterceptor(authInterceptor)
        .addInterceptor(loggingInterceptor)
        .build()

    @Provides
    @Singleton
    fun provideConverterFactory(): Converter.Factory = KotlinxJsonConverterFactory(json)

    @Provides
    @Singleton
    @Named(KodeinTag.BaseUrl.routes)
    fun provideRoutesBaseUrl(@Named(KodeinTag.BaseUrl.ather) baseUrl: String): String =
        System.getProperty("ather.google.routes.url", baseUrl)

    @Provides
    @Singleton
    @Named(KodeinTag.BaseUrl.evtetro)
    fun provideEvtetroBaseUrl(@Named(KodeinTag.BaseUrl.ather) baseUrl: String): String =
        System.getProperty("ather.evtetro.url", baseUrl)

    @Provides
    @Singleton
    @Named(KodeinTag.Retrofit.ather)
    fun provideAtherRetrofit(
        @Named(KodeinTag.HTTPClient.default) okHttpClient: OkHttpClient,
        converterFactory: Converter.Factory,
        @Named(KodeinTag.BaseUrl.ather) url: String,
    ): Retrofit = retrofit(okHttpClient, converterFactory, url)

    @Provides
    @Singleton
    @Named(KodeinTag.Retrofit.routes)
    fun provideRoutesRetrofit(
        @Named(KodeinTag.HTTPClient.default) okHttpClient: OkHttpClient,
        converterFactory: Converter.Factory,
        @Named(KodeinTag.BaseUrl.routes) url: String,
    ): Retrofit = retrofit(okHttpClient, converterFactory, url)

    @Provides
    @Singleton
    @Named(KodeinTag.Retrofit.evtetro)
    fun provideEvtetroRetrofit(
        @Named(KodeinTag.HTTPClient.cached) okHttpClient: OkHttpClient,
        converterFactory: Converter.Factory,
        @Named(KodeinTag.BaseUrl.evtetro) url: String,
    ): Retrofit = retrofit(okHttpClient, converterFactory, url)

    @Provides
    @Singleton
    fun provideSafeApiRequest(networkMonitor: NetworkMonitor, eventInterface: EventInterface): SafeApiRequest =
        SafeApiRequest(networkMonitor, eventInterface)

    @Provides
    @Singleton
    fun provideRoutesApiService(@Named(KodeinTag.Retrofit.routes) retrofit: Retrofit): RoutesApiService =
        retrofit.create(RoutesApiService::class.java)

    @Provides
    @Singleton
    fun provideEvtetroApiService(@Named(KodeinTag.Retrofit.evtetro) retrofit: Retrofit): EvtetroApiService =
        retrofit.create(EvtetroApiService::class.java)

    @Provides
    @Singleton
    fun provideSupportService(@Named(KodeinTag.Retrofit.ather) retrofit: Retrofit): SupportApiHelper =
        retrofit.create(SupportApiHelper::class.java)

    @Provides
    @Singleton
    fun providesAuthService(@Named(KodeinTag.Retrofit.ather) retrofit: Retrofit): AuthService =
        retrofit.create(AuthService::class.java)

    @Provides
    @Singleton
    fun providesDocumentService(@Named(KodeinTag.Retrofit.ather) retrofit: Retrofit): DocumentService =
        retrofit.create(DocumentService::class.java)

    @Provides
    @Singleton
    fun providesFirebaseService(@Named(KodeinTag.Retrofit.ather) retrofit: Retrofit): FirebaseApiService =
        retrofit.create(FirebaseApiService::class.java)

    @Provides
    @Singleton
    fun providesTicketService(@Named(KodeinTag.Retrofit.ather) retrofit: Retrofit): TicketService =
        retrofit.create(TicketService::class.java)

    @Provides
    @Singleton
    fun providesVehicleService(@Named(KodeinTag.Retrofit.ather) retrofit: Retrofit): VehicleServiceApi =
        retrofit.create(VehicleServiceApi::class.java)

    /** Retrofit needs a base URL ending in "/". */
    private fun retrofit(okHttpClient: OkHttpClient, converterFactory: Converter.Factory, url: String): Retrofit =
        Retrofit.Builder()
            .baseUrl(if (url.endsWith("/")) url else "$url/")
            .client(okHttpClient)
            .addConverterFactory(converterFactory)
            .build()
}
