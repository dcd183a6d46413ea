/*
 * Root Dagger component for the app scope. It is built from a ContextModule passed to its factory,
 * together with the coroutine, repository and subcomponent modules. It injects the service and
 * hands out factories for the two device-scoped subcomponents.
 */
package com.zalnelia.bluconnect.di.component

import com.zalnelia.bluconnect.BluConnectServiceImpl
import com.zalnelia.bluconnect.di.module.AppCoroutineModule
import com.zalnelia.bluconnect.di.module.BleCoroutineModule
import com.zalnelia.bluconnect.di.module.ContextModule
import com.zalnelia.bluconnect.di.module.RepositoryModule
import com.zalnelia.bluconnect.di.module.SubComponentDeviceModule
import com.zalnelia.bluconnect.di.scope.AppScope

import dagger.Component

@AppScope
@Component(
    modules = [
        AppCoroutineModule::class,
        BleCoroutineModule::class,
        ContextModule::class,
        RepositoryModule::class,
        SubComponentDeviceModule::class
    ]
)
interface BluConnectAppComponent {

    /**
     * ContextModule is the only module that must be supplied when this component is created.
     */
    @Component.Factory
    interface Factory {
        fun create(contextModule: ContextModule) : BluConnectAppComponent
    }

    fun inject(bluConnectService: BluConnectServiceImpl)

    /**
     * Each call returns a factory, and each component that factory creates gets its own device
     * scope.
     */
    fun peripheralDeviceComponent() : BluConnectPeripheralDeviceComponent.Factory

    fun s20XOtaDeviceComponent() : BluConnectOtaDeviceComponent.Factory

}
