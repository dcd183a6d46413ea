/*
 * Wires the app-wide persistence layer into Dagger: five private SharedPreferences files, one Room
 * database, the DAOs taken from it, and bindings from each repository or data-source interface to
 * its implementation. Every provider is @AppScope, so within the component owning that scope each
 * object is created once and then shared. All DAOs come from the same database instance.
 */
package com.zalnelia.bluconnect.di.module

import android.content.Context
import android.content.SharedPreferences

import com.zalnelia.bluconnect.data.BuddiesDataSource
import com.zalnelia.bluconnect.data.BuddiesDataSourceImpl
import com.zalnelia.bluconnect.data.DeviceRepo
import com.zalnelia.bluconnect.data.DeviceRepoImpl
import com.zalnelia.bluconnect.data.DialerSpeedDialDataSource
import com.zalnelia.bluconnect.data.DialerSpeedDialDataSourceImpl
import com.zalnelia.bluconnect.data.LogDataSource
import com.zalnelia.bluconnect.data.LogDataSourceImpl
import com.zalnelia.bluconnect.data.PeripheralDataSource
import com.zalnelia.bluconnect.data.PeripheralDataSourceImpl
import com.zalnelia.bluconnect.data.RideGridGroupDataSource
import com.zalnelia.bluconnect.data.RideGridGroupDataSourceImpl
import com.zalnelia.bluconnect.data.SdkPrefDataSource
import com.zalnelia.bluconnect.data.SdkPrefDataSourceImpl
import com.zalnelia.bluconnect.data.SpeedDialDataSource
import com.zalnelia.bluconnect.data.SpeedDialDataSourceImpl
import com.zalnelia.bluconnect.data.VitalsRepo
import com.zalnelia.bluconnect.data.VitalsRepoImpl
import com.zalnelia.bluconnect.data.repository.local.room.BluConnectDb
import com.zalnelia.bluconnect.data.repository.local.room.buddy.BuddiesDao
import com.zalnelia.bluconnect.data.repository.local.room.device.DeviceDao
import com.zalnelia.bluconnect.data.repository.local.room.dialerspeeddial.DialerSpeedDialDao
import com.zalnelia.bluconnect.data.repository.local.room.logs.LogDao
import com.zalnelia.bluconnect.data.repository.local.room.peripheral.PeripheralDao
import com.zalnelia.bluconnect.data.repository.local.room.ridegrid.RideGridGroupDao
import com.zalnelia.bluconnect.data.repository.local.room.speeddial.SpeedDialDao
import com.zalnelia.bluconnect.data.repository.local.room.vitals.VitalEventDao
import com.zalnelia.bluconnect.data.repository.local.room.voicenote.VoiceNoteDao
import com.zalnelia.bluconnect.di.qualifier.DeviceSharedPref
import com.zalnelia.bluconnect.di.qualifier.FeatureSharedPref
import com.zalnelia.bluconnect.di.qualifier.MusicShareSharedPref
import com.zalnelia.bluconnect.di.qualifier.OtaSharedPrefS10X
import com.zalnelia.bluconnect.di.qualifier.OtaSharedPrefS20X
import com.zalnelia.bluconnect.di.scope.AppScope

import dagger.Module
import dagger.Provides

@Module
abstract class RepositoryModule {

    @Module
    companion object {

        /**
         * Names of the on-disk preference files. Renaming one makes the app open a new, empty
         * file, and the values stored under the old name are no longer read.
         */
        private const val MUSIC_SHARING_SHARED_PREF = "bluconnect_music_sharing"
        /**
         * S10X and S20X OTA settings live in separate files, so each device family keeps its own
         * values.
         */
        private const val S10X_OTA_SHARED_PREF = "bluconnect_ota_config_1"
        private const val S20X_OTA_SHARED_PREF = "bluconnect_ota_config_2"
        private const val FEATURE_SHARED_PREF = "bluconnect_feature_config"
        private const val DEVICE_SHARED_PREF = "bluconnect_device_config"

        @AppScope
        @MusicShareSharedPref
        @Provides
        fun musicSharedPref(context: Context): SharedPreferences {
            // MODE_PRIVATE limits the file to this app, and getSharedPreferences creates the file
            // on first access if it does not exist yet.
            return context.getSharedPreferences(MUSIC_SHARING_SHARED_PREF, Context.MODE_PRIVATE)
        }

        @AppScope
        @OtaSharedPrefS10X
        @Provides
        fun otaSharedPrefS10X(context: Context): SharedPreferences {
            return context.getSharedPreferences(S10X_OTA_SHARED_PREF, Context.MODE_PRIVATE)
        }

        @AppScope
        @OtaSharedPrefS20X
        @Provides
        fun otaSharedPrefS20X(context: Context): SharedPreferences {
            return context.getSharedPreferences(S20X_OTA_SHARED_PREF, Context.MODE_PRIVATE)
        }

        @AppScope
        @FeatureSharedPref
        @Provides
        fun featureSharedPref(context: Context): SharedPreferences {
            return context.getSharedPreferences(FEATURE_SHARED_PREF, Context.MODE_PRIVATE)
        }

        @AppScope
        @DeviceSharedPref
        @Provides
        fun deviceSharedPref(context: Context): SharedPreferences {
            return context.getSharedPreferences(DEVICE_SHARED_PREF, Context.MODE_PRIVATE)
        }

        @AppScope
        @Provides
        fun mainDb(context: Context): BluConnectDb {
            // This is the only place the database is built. Because it is app-scoped, every DAO
            // provider below receives this same BluConnectDb instance.
            return BluConnectDb.build(context)
        }

        @AppScope
        @Provides
        fun logDao(bluConnectDb: BluConnectDb): LogDao {
            // Each DAO is also cached at app scope, so later injections reuse the first DAO object
            // instead of calling the getter again.
            return bluConnectDb.getLogDao()
        }

        @AppScope
        @Provides
        fun dialerSpeedDialDao(bluConnectDb: BluConnectDb): DialerSpeedDialDao {
            return bluConnectDb.getDialerSpeedDialDao()
        }

        @AppScope
        @Provides
        fun voiceNoteDao(bluConnectDb: BluConnectDb): VoiceNoteDao {
            return bluConnectDb.getVoiceNoteDao()
        }

        @AppScope
        @Provides
        fun buddiesDao(bluConnectDb: BluConnectDb): BuddiesDao {
            return bluConnectDb.getBuddiesDao()
        }

        @AppScope
        @Provides
        fun peripheralDao(bluConnectDb: BluConnectDb): PeripheralDao {
            return bluConnectDb.getPeripheralDao()
        }

        @AppScope
        @Provides
        fun rideGridGroupDao(bluConnectDb: BluConnectDb): RideGridGroupDao {
            return bluConnectDb.getRideGridGroupDao()
        }

        @AppScope
        @Provides
        fun speedDialDao(bluConnectDb: BluConnectDb): SpeedDialDao {
            return bluConnectDb.getSpeedDialDao()
        }

        @AppScope
        @Provides
        fun deviceDao(bluConnectDb: BluConnectDb): DeviceDao {
            return bluConnectDb.getDeviceDao()
        }


        @AppScope
        @Provides
        fun vitalEventDao(bluConnectDb: BluConnectDb): VitalEventDao {
            return bluConnectDb.getVitalEventDao()
        }

        //REPOSITORY

        @AppScope
        @Provides
        fun deviceRepo(deviceRepoImpl: DeviceRepoImpl): DeviceRepo {
            // The scope applies to the DeviceRepo binding only. Injecting DeviceRepo anywhere
            // yields one cached object, while injecting DeviceRepoImpl directly can yield a
            // separate instance unless that class has its own scope.
            return deviceRepoImpl
        }

        /**
         * The remaining bindings follow the same pattern: each returns the implementation Dagger
         * builds for the parameter type. Swapping an implementation only means changing that
         * parameter type.
         */
        @AppScope
        @Provides
        fun vitalsRepo(vitalsRepoImpl: VitalsRepoImpl): VitalsRepo {
            return vitalsRepoImpl
        }

        @AppScope
        @Provides
        fun logDataSource(logDataSourceImpl: LogDataSourceImpl): LogDataSource {
            return logDataSourceImpl
        }

        @AppScope
        @Provides
        fun buddiesDataSource(buddiesDataSourceImpl: BuddiesDataSourceImpl): BuddiesDataSource {
            return buddiesDataSourceImpl
        }

        @AppScope
        @Provides
        fun peripheralDataSource(peripheralDataSourceImpl: PeripheralDataSourceImpl): PeripheralDataSource {
            return peripheralDataSourceImpl
        }

        @AppScope
        @Provides
        fun rideGridDataSource(rideGridDataSourceImpl: RideGridGroupDataSourceImpl): RideGridGroupDataSource {
            return rideGridDataSourceImpl
        }

        @AppScope
        @Provides
        fun speedDialDataSource(speedDialDataSourceImpl: SpeedDialDataSourceImpl): SpeedDialDataSource {
            return speedDialDataSourceImpl
        }

        @AppScope
        @Provides
        fun dialerSpeedDialDataSource(dialerSpeedDialDataSourceImpl: DialerSpeedDialDataSourceImpl): DialerSpeedDialDataSource {
            return dialerSpeedDialDataSourceImpl
        }


        @AppScope
        @Provides
        fun sdkPrefDataSource(sdkPrefDataSourceImpl: SdkPrefDataSourceImpl): SdkPrefDataSource {
            return sdkPrefDataSourceImpl
        }
    }

}
