/*
 * Builds the SDK's object graph with Dagger. An app-wide component creates shared objects once:
 * the context, the Room database and its DAOs, data sources, preferences, Bluetooth observers and
 * controllers. It passes itself to two child-component factories that read those shared providers
 * directly. The peripheral child builds one connection's controllers around a MinimalBleInterface,
 * joins them in a PeripheralApp, exposes that through one IntentInterface to the control
 * implementations, and injects the resulting PeripheralDevice into a PeripheralDeviceWrapper. The
 * OTA child builds a firmware-update chain the same way and injects an S20XOta into a
 * PeripheralOtaWrapper.
 */
package com.zalnelia.bluconnect.di.component;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.SharedPreferences;

import com.zalnelia.bluconnect.BluArmorModel;
import com.zalnelia.bluconnect.BluConnectServiceImpl;
import com.zalnelia.bluconnect.BluConnectServiceImpl_MembersInjector;
import com.zalnelia.bluconnect.app.LocationCtrl;
import com.zalnelia.bluconnect.app.LocationCtrl_Factory;
import com.zalnelia.bluconnect.app.ble.Ble;
import com.zalnelia.bluconnect.app.ble.BleApp;
import com.zalnelia.bluconnect.app.ble.BleApp_Factory;
import com.zalnelia.bluconnect.app.ble.Ble_Factory;
import com.zalnelia.bluconnect.app.ble.MinimalBleInterface;
import com.zalnelia.bluconnect.app.ble.MinimalBleInterfaceOta;
import com.zalnelia.bluconnect.app.ble.usecase.AclConnectionObserver;
import com.zalnelia.bluconnect.app.ble.usecase.AclConnectionObserver_Factory;
import com.zalnelia.bluconnect.app.ble.usecase.BluetoothStateObserver;
import com.zalnelia.bluconnect.app.ble.usecase.BluetoothStateObserver_Factory;
import com.zalnelia.bluconnect.app.ble.usecase.GattConnectionCtrl;
import com.zalnelia.bluconnect.app.ble.usecase.GattConnectionCtrl_Factory;
import com.zalnelia.bluconnect.app.ble.usecase.GattCtrl;
import com.zalnelia.bluconnect.app.ble.usecase.GattCtrl_Factory;
import com.zalnelia.bluconnect.app.ble.usecase.LocationStateObserver;
import com.zalnelia.bluconnect.app.ble.usecase.LocationStateObserver_Factory;
import com.zalnelia.bluconnect.app.ble.usecase.NRFScanner;
import com.zalnelia.bluconnect.app.ble.usecase.NRFScanner_Factory;
import com.zalnelia.bluconnect.app.ble.usecase.RTLCtrl;
import com.zalnelia.bluconnect.app.ble.usecase.RTLCtrl_Factory;
import com.zalnelia.bluconnect.app.ble.usecase.RWSInterface;
import com.zalnelia.bluconnect.app.ble.usecase.Scanner;
import com.zalnelia.bluconnect.app.ble.usecase.Scanner_Factory;
import com.zalnelia.bluconnect.app.ble.usecase.SystemPermissionObserver;
import com.zalnelia.bluconnect.app.ble.usecase.SystemPermissionObserver_Factory;
import com.zalnelia.bluconnect.app.peripheral.PeripheralApp;
import com.zalnelia.bluconnect.app.peripheral.PeripheralApp_Factory;
import com.zalnelia.bluconnect.app.peripheral.PeripheralDevice;
import com.zalnelia.bluconnect.app.peripheral.PeripheralDeviceWrapper;
import com.zalnelia.bluconnect.app.peripheral.PeripheralDeviceWrapper_MembersInjector;
import com.zalnelia.bluconnect.app.peripheral.PeripheralDevice_Factory;
import com.zalnelia.bluconnect.app.peripheral.usecase.AudioFocusCtrl;
import com.zalnelia.bluconnect.app.peripheral.usecase.AudioFocusCtrl_Factory;
import com.zalnelia.bluconnect.app.peripheral.usecase.BatteryCtrlSx;
import com.zalnelia.bluconnect.app.peripheral.usecase.BatteryCtrlSx_Factory;
import com.zalnelia.bluconnect.app.peripheral.usecase.BluetoothScoCtrl;
import com.zalnelia.bluconnect.app.peripheral.usecase.BluetoothScoCtrl_Factory;
import com.zalnelia.bluconnect.app.peripheral.usecase.ButtonCtrlPeripheral;
import com.zalnelia.bluconnect.app.peripheral.usecase.ButtonCtrlPeripheral_Factory;
import com.zalnelia.bluconnect.app.peripheral.usecase.BytesInterfaceCtrlSx;
import com.zalnelia.bluconnect.app.peripheral.usecase.BytesInterfaceCtrlSx_Factory;
import com.zalnelia.bluconnect.app.peripheral.usecase.ConnectionInfoCtrlSx;
import com.zalnelia.bluconnect.app.peripheral.usecase.ConnectionInfoCtrlSx_Factory;
import com.zalnelia.bluconnect.app.peripheral.usecase.DeviceInfoCtrlPeripheral;
import com.zalnelia.bluconnect.app.peripheral.usecase.DeviceInfoCtrlPeripheral_Factory;
import com.zalnelia.bluconnect.app.peripheral.usecase.DialerCtrlPeripheral;
import com.zalnelia.bluconnect.app.peripheral.usecase.DialerCtrlPeripheral_Factory;
import com.zalnelia.bluconnect.app.peripheral.usecase.DialerSpeedDialCtrl;
import com.zalnelia.bluconnect.app.peripheral.usecase.DialerSpeedDialCtrl_Factory;
import com.zalnelia.bluconnect.app.peripheral.usecase.FwAppStateCtrlPeripheral;
import com.zalnelia.bluconnect.app.peripheral.usecase.FwAppStateCtrlPeripheral_Factory;
import com.zalnelia.bluconnect.app.peripheral.usecase.LocationUpdateReceiver;
import com.zalnelia.bluconnect.app.peripheral.usecase.LocationUpdateReceiver_Factory;
import com.zalnelia.bluconnect.app.peripheral.usecase.MediaPlayerCtrlPeripheral;
import com.zalnelia.bluconnect.app.peripheral.usecase.MediaPlayerCtrlPeripheral_Factory;
import com.zalnelia.bluconnect.app.peripheral.usecase.NotificationReceiver;
import com.zalnelia.bluconnect.app.peripheral.usecase.NotificationReceiver_Factory;
import com.zalnelia.bluconnect.app.peripheral.usecase.OtaUpdateCheckCtrl;
import com.zalnelia.bluconnect.app.peripheral.usecase.OtaUpdateCheckCtrl_Factory;
import com.zalnelia.bluconnect.app.peripheral.usecase.PeripheralAnalyticsLogger;
import com.zalnelia.bluconnect.app.peripheral.usecase.PeripheralAnalyticsLogger_Factory;
import com.zalnelia.bluconnect.app.peripheral.usecase.RideGridCtrl;
import com.zalnelia.bluconnect.app.peripheral.usecase.RideGridCtrl_Factory;
import com.zalnelia.bluconnect.app.peripheral.usecase.RideLynkCtrlPeripheral;
import com.zalnelia.bluconnect.app.peripheral.usecase.RideLynkCtrlPeripheral_Factory;
import com.zalnelia.bluconnect.app.peripheral.usecase.SecondPhoneCtrlPeripheral;
import com.zalnelia.bluconnect.app.peripheral.usecase.SecondPhoneCtrlPeripheral_Factory;
import com.zalnelia.bluconnect.app.peripheral.usecase.SosCtrl;
import com.zalnelia.bluconnect.app.peripheral.usecase.SosCtrl_Factory;
import com.zalnelia.bluconnect.app.peripheral.usecase.SpeedDialCtrlSx;
import com.zalnelia.bluconnect.app.peripheral.usecase.SpeedDialCtrlSx_Factory;
import com.zalnelia.bluconnect.app.peripheral.usecase.SwitchCtrlSx;
import com.zalnelia.bluconnect.app.peripheral.usecase.SwitchCtrlSx_Factory;
import com.zalnelia.bluconnect.app.peripheral.usecase.TestInterfaceCtrlSx;
import com.zalnelia.bluconnect.app.peripheral.usecase.TestInterfaceCtrlSx_Factory;
import com.zalnelia.bluconnect.app.peripheral.usecase.VitalsInterfaceCtrlSx;
import com.zalnelia.bluconnect.app.peripheral.usecase.VitalsInterfaceCtrlSx_Factory;
import com.zalnelia.bluconnect.app.peripheral.usecase.VoiceAssistantCtrlSx;
import com.zalnelia.bluconnect.app.peripheral.usecase.VoiceAssistantCtrlSx_Factory;
import com.zalnelia.bluconnect.app.peripheral.usecase.VoiceNoteRecorderCtrl;
import com.zalnelia.bluconnect.app.peripheral.usecase.VoiceNoteRecorderCtrl_Factory;
import com.zalnelia.bluconnect.app.peripheral.usecase.VoiceNotificationCtrl;
import com.zalnelia.bluconnect.app.peripheral.usecase.VoiceNotificationCtrl_Factory;
import com.zalnelia.bluconnect.app.peripheral.usecase.VolumeCtrl;
import com.zalnelia.bluconnect.app.peripheral.usecase.VolumeCtrl_Factory;
import com.zalnelia.bluconnect.app.peripheral.usecase.VolumePeakCalibrationCtrl;
import com.zalnelia.bluconnect.app.peripheral.usecase.VolumePeakCalibrationCtrl_Factory;
import com.zalnelia.bluconnect.app.peripheralOta.PeripheralOtaApp;
import com.zalnelia.bluconnect.app.peripheralOta.PeripheralOtaApp_Factory;
import com.zalnelia.bluconnect.app.peripheralOta.PeripheralOtaDevice;
import com.zalnelia.bluconnect.app.peripheralOta.PeripheralOtaDevice_Factory;
import com.zalnelia.bluconnect.app.peripheralOta.PeripheralOtaWrapper;
import com.zalnelia.bluconnect.app.peripheralOta.PeripheralOtaWrapper_MembersInjector;
import com.zalnelia.bluconnect.app.peripheralOta.usecase.NrfBinaryStream;
import com.zalnelia.bluconnect.app.peripheralOta.usecase.NrfBinaryStream_Factory;
import com.zalnelia.bluconnect.app.peripheralOta.usecase.OtaBinaryCtrlSx;
import com.zalnelia.bluconnect.app.peripheralOta.usecase.OtaBinaryCtrlSx_Factory;
import com.zalnelia.bluconnect.app.peripheralOta.usecase.StmBinaryStreamV2;
import com.zalnelia.bluconnect.app.peripheralOta.usecase.StmBinaryStreamV2_Factory;
import com.zalnelia.bluconnect.client.utility.BluetoothClassic;
import com.zalnelia.bluconnect.client.utility.BluetoothClassic_Factory;
import com.zalnelia.bluconnect.client.utility.LocationService;
import com.zalnelia.bluconnect.client.utility.LocationService_Factory;
import com.zalnelia.bluconnect.data.BuddiesDataSource;
import com.zalnelia.bluconnect.data.BuddiesDataSourceImpl;
import com.zalnelia.bluconnect.data.BuddiesDataSourceImpl_Factory;
import com.zalnelia.bluconnect.data.DeviceRepo;
import com.zalnelia.bluconnect.data.DeviceRepoImpl;
import com.zalnelia.bluconnect.data.DeviceRepoImpl_Factory;
import com.zalnelia.bluconnect.data.DialerSpeedDialDataSource;
import com.zalnelia.bluconnect.data.DialerSpeedDialDataSourceImpl;
import com.zalnelia.bluconnect.data.DialerSpeedDialDataSourceImpl_Factory;
import com.zalnelia.bluconnect.data.LogDataSource;
import com.zalnelia.bluconnect.data.LogDataSourceImpl;
import com.zalnelia.bluconnect.data.LogDataSourceImpl_Factory;
import com.zalnelia.bluconnect.data.OtaDataSource;
import com.zalnelia.bluconnect.data.OtaDataSource_Factory;
import com.zalnelia.bluconnect.data.PeripheralDataSource;
import com.zalnelia.bluconnect.data.PeripheralDataSourceImpl;
import com.zalnelia.bluconnect.data.PeripheralDataSourceImpl_Factory;
import com.zalnelia.bluconnect.data.RideGridGroupDataSource;
import com.zalnelia.bluconnect.data.RideGridGroupDataSourceImpl;
import com.zalnelia.bluconnect.data.RideGridGroupDataSourceImpl_Factory;
import com.zalnelia.bluconnect.data.SdkPrefDataSource;
import com.zalnelia.bluconnect.data.SdkPrefDataSourceImpl;
import com.zalnelia.bluconnect.data.SdkPrefDataSourceImpl_Factory;
import com.zalnelia.bluconnect.data.SpeedDialDataSource;
import com.zalnelia.bluconnect.data.SpeedDialDataSourceImpl;
import com.zalnelia.bluconnect.data.SpeedDialDataSourceImpl_Factory;
import com.zalnelia.bluconnect.data.VitalsRepo;
import com.zalnelia.bluconnect.data.VitalsRepoImpl;
import com.zalnelia.bluconnect.data.VitalsRepoImpl_Factory;
import com.zalnelia.bluconnect.data.VoiceNoteDataSource;
import com.zalnelia.bluconnect.data.VoiceNoteDataSource_Factory;
import com.zalnelia.bluconnect.data.repository.local.file.OtaFile;
import com.zalnelia.bluconnect.data.repository.local.file.OtaFile_Factory;
import com.zalnelia.bluconnect.data.repository.local.file.VoiceNoteFile;
import com.zalnelia.bluconnect.data.repository.local.file.VoiceNoteFile_Factory;
import com.zalnelia.bluconnect.data.repository.local.room.BluConnectDb;
import com.zalnelia.bluconnect.data.repository.local.room.buddy.BuddiesDao;
import com.zalnelia.bluconnect.data.repository.local.room.device.DeviceDao;
import com.zalnelia.bluconnect.data.repository.local.room.dialerspeeddial.DialerSpeedDialDao;
import com.zalnelia.bluconnect.data.repository.local.room.logs.LogDao;
import com.zalnelia.bluconnect.data.repository.local.room.peripheral.PeripheralDao;
import com.zalnelia.bluconnect.data.repository.local.room.ridegrid.RideGridGroupDao;
import com.zalnelia.bluconnect.data.repository.local.room.speeddial.SpeedDialDao;
import com.zalnelia.bluconnect.data.repository.local.room.vitals.VitalEventDao;
import com.zalnelia.bluconnect.data.repository.local.room.voicenote.VoiceNoteDao;
import com.zalnelia.bluconnect.data.repository.local.sharedpref.MusicSharingPrefs;
import com.zalnelia.bluconnect.data.repository.local.sharedpref.MusicSharingPrefs_Factory;
import com.zalnelia.bluconnect.data.repository.local.sharedpref.OtaPrefs;
import com.zalnelia.bluconnect.data.repository.local.sharedpref.OtaPrefs_Factory;
import com.zalnelia.bluconnect.data.repository.local.sharedpref.SdkPrefs;
import com.zalnelia.bluconnect.data.repository.local.sharedpref.SdkPrefs_Factory;
import com.zalnelia.bluconnect.data.repository.remote.config.OtaRemoteConfig;
import com.zalnelia.bluconnect.data.repository.remote.config.OtaRemoteConfig_Factory;
import com.zalnelia.bluconnect.data.repository.remote.firestore.BuddiesCollection;
import com.zalnelia.bluconnect.data.repository.remote.firestore.BuddiesCollection_Factory;
import com.zalnelia.bluconnect.data.repository.remote.storage.OtaFirebaseStorage;
import com.zalnelia.bluconnect.data.repository.remote.storage.OtaFirebaseStorage_Factory;
import com.zalnelia.bluconnect.device.S20XOta;
import com.zalnelia.bluconnect.devicecontrols.BatteryImpl;
import com.zalnelia.bluconnect.devicecontrols.BatteryImpl_Factory;
import com.zalnelia.bluconnect.devicecontrols.ButtonClickAHImpl;
import com.zalnelia.bluconnect.devicecontrols.ButtonClickAHImpl_Factory;
import com.zalnelia.bluconnect.devicecontrols.ButtonClickC30Impl;
import com.zalnelia.bluconnect.devicecontrols.ButtonClickC30Impl_Factory;
import com.zalnelia.bluconnect.devicecontrols.ButtonClickHS1Impl;
import com.zalnelia.bluconnect.devicecontrols.ButtonClickHS1Impl_Factory;
import com.zalnelia.bluconnect.devicecontrols.ButtonClickMWX1Impl;
import com.zalnelia.bluconnect.devicecontrols.ButtonClickMWX1Impl_Factory;
import com.zalnelia.bluconnect.devicecontrols.ButtonClickSXImpl;
import com.zalnelia.bluconnect.devicecontrols.ButtonClickSXImpl_Factory;
import com.zalnelia.bluconnect.devicecontrols.DeviceInfoHS1Impl;
import com.zalnelia.bluconnect.devicecontrols.DeviceInfoHS1Impl_Factory;
import com.zalnelia.bluconnect.devicecontrols.DeviceInfoImpl;
import com.zalnelia.bluconnect.devicecontrols.DeviceInfoImpl_Factory;
import com.zalnelia.bluconnect.devicecontrols.DialerImpl;
import com.zalnelia.bluconnect.devicecontrols.DialerImpl_Factory;
import com.zalnelia.bluconnect.devicecontrols.DialerSpeedDialImpl;
import com.zalnelia.bluconnect.devicecontrols.DialerSpeedDialImpl_Factory;
import com.zalnelia.bluconnect.devicecontrols.FirmwareUpdateImpl;
import com.zalnelia.bluconnect.devicecontrols.FirmwareUpdateImpl_Factory;
import com.zalnelia.bluconnect.devicecontrols.IntentInterface;
import com.zalnelia.bluconnect.devicecontrols.MediaPlayerImpl;
import com.zalnelia.bluconnect.devicecontrols.MediaPlayerImpl_Factory;
import com.zalnelia.bluconnect.devicecontrols.OtaSwitchImpl;
import com.zalnelia.bluconnect.devicecontrols.OtaSwitchImpl_Factory;
import com.zalnelia.bluconnect.devicecontrols.RawBytesInterfaceImpl;
import com.zalnelia.bluconnect.devicecontrols.RawBytesInterfaceImpl_Factory;
import com.zalnelia.bluconnect.devicecontrols.RideGridImpl;
import com.zalnelia.bluconnect.devicecontrols.RideGridImpl_Factory;
import com.zalnelia.bluconnect.devicecontrols.RideLynkImpl;
import com.zalnelia.bluconnect.devicecontrols.RideLynkImpl_Factory;
import com.zalnelia.bluconnect.devicecontrols.SecondPhoneControlSx;
import com.zalnelia.bluconnect.devicecontrols.SecondPhoneControlSx_Factory;
import com.zalnelia.bluconnect.devicecontrols.SosImpl;
import com.zalnelia.bluconnect.devicecontrols.SosImpl_Factory;
import com.zalnelia.bluconnect.devicecontrols.SpeedDialImpl;
import com.zalnelia.bluconnect.devicecontrols.SpeedDialImpl_Factory;
import com.zalnelia.bluconnect.devicecontrols.TestInterfaceImpl;
import com.zalnelia.bluconnect.devicecontrols.TestInterfaceImpl_Factory;
import com.zalnelia.bluconnect.devicecontrols.VoiceAnnouncementImpl;
import com.zalnelia.bluconnect.devicecontrols.VoiceAnnouncementImpl_Factory;
import com.zalnelia.bluconnect.devicecontrols.VoiceAssistantImpl;
import com.zalnelia.bluconnect.devicecontrols.VoiceAssistantImpl_Factory;
import com.zalnelia.bluconnect.devicecontrols.VoiceNoteRecorderImpl;
import com.zalnelia.bluconnect.devicecontrols.VoiceNoteRecorderImpl_Factory;
import com.zalnelia.bluconnect.devicecontrols.VolumeImpl;
import com.zalnelia.bluconnect.devicecontrols.VolumeImpl_Factory;
import com.zalnelia.bluconnect.di.module.AppCoroutineModule_AppCoroutineScopeFactory;
import com.zalnelia.bluconnect.di.module.BleConnectionSessionModule;
import com.zalnelia.bluconnect.di.module.BleConnectionSessionModule_SessionUUIDFactory;
import com.zalnelia.bluconnect.di.module.BleCoroutineModule_LoggerCoroutineScopeFactory;
import com.zalnelia.bluconnect.di.module.BleCoroutineModule_StateSchedulerFactory;
import com.zalnelia.bluconnect.di.module.BleCoroutineModule_UiSchedulerFactory;
import com.zalnelia.bluconnect.di.module.BleCoroutineModule_UserIntentSchedulerFactory;
import com.zalnelia.bluconnect.di.module.BleInterfaceModule;
import com.zalnelia.bluconnect.di.module.BleInterfaceModule_BluetoothDeviceFactory;
import com.zalnelia.bluconnect.di.module.BleInterfaceModule_DeviceModelFactory;
import com.zalnelia.bluconnect.di.module.BleInterfaceModule_DeviceNameFactory;
import com.zalnelia.bluconnect.di.module.BleInterfaceModule_MinimalBleInterfaceFactory;
import com.zalnelia.bluconnect.di.module.BleInterfaceModule_RWSInterfaceFactory;
import com.zalnelia.bluconnect.di.module.BleInterfaceOtaModule;
import com.zalnelia.bluconnect.di.module.BleInterfaceOtaModule_BluetoothDeviceFactory;
import com.zalnelia.bluconnect.di.module.BleInterfaceOtaModule_DeviceModelFactory;
import com.zalnelia.bluconnect.di.module.BleInterfaceOtaModule_DeviceNameFactory;
import com.zalnelia.bluconnect.di.module.BleInterfaceOtaModule_MinimalBleInterfaceFactory;
import com.zalnelia.bluconnect.di.module.BluArmorModelModule;
import com.zalnelia.bluconnect.di.module.BluArmorModelModule_BluArmorModelFactory;
import com.zalnelia.bluconnect.di.module.ContextModule;
import com.zalnelia.bluconnect.di.module.ContextModule_ContextFactory;
import com.zalnelia.bluconnect.di.module.DeviceCoroutineModule_NrfCoroutineScopeFactory;
import com.zalnelia.bluconnect.di.module.DeviceCoroutineModule_StateSchedulerFactory;
import com.zalnelia.bluconnect.di.module.DeviceCoroutineModule_UiSchedulerFactory;
import com.zalnelia.bluconnect.di.module.DeviceCoroutineModule_UserIntentSchedulerFactory;
import com.zalnelia.bluconnect.di.module.PeripheralDeviceIntentInterfaceModule;
import com.zalnelia.bluconnect.di.module.PeripheralDeviceIntentInterfaceModule_IntentInterfaceFactory;
import com.zalnelia.bluconnect.di.module.PeripheralDeviceIntentInterfaceModule_OtaPrefsFactory;
import com.zalnelia.bluconnect.di.module.RepositoryModule_Companion_BuddiesDaoFactory;
import com.zalnelia.bluconnect.di.module.RepositoryModule_Companion_BuddiesDataSourceFactory;
import com.zalnelia.bluconnect.di.module.RepositoryModule_Companion_DeviceDaoFactory;
import com.zalnelia.bluconnect.di.module.RepositoryModule_Companion_DeviceRepoFactory;
import com.zalnelia.bluconnect.di.module.RepositoryModule_Companion_DialerSpeedDialDaoFactory;
import com.zalnelia.bluconnect.di.module.RepositoryModule_Companion_DialerSpeedDialDataSourceFactory;
import com.zalnelia.bluconnect.di.module.RepositoryModule_Companion_FeatureSharedPrefFactory;
import com.zalnelia.bluconnect.di.module.RepositoryModule_Companion_LogDaoFactory;
import com.zalnelia.bluconnect.di.module.RepositoryModule_Companion_LogDataSourceFactory;
import com.zalnelia.bluconnect.di.module.RepositoryModule_Companion_MainDbFactory;
import com.zalnelia.bluconnect.di.module.RepositoryModule_Companion_MusicSharedPrefFactory;
import com.zalnelia.bluconnect.di.module.RepositoryModule_Companion_OtaSharedPrefS20XFactory;
import com.zalnelia.bluconnect.di.module.RepositoryModule_Companion_PeripheralDaoFactory;
import com.zalnelia.bluconnect.di.module.RepositoryModule_Companion_PeripheralDataSourceFactory;
import com.zalnelia.bluconnect.di.module.RepositoryModule_Companion_RideGridDataSourceFactory;
import com.zalnelia.bluconnect.di.module.RepositoryModule_Companion_RideGridGroupDaoFactory;
import com.zalnelia.bluconnect.di.module.RepositoryModule_Companion_SdkPrefDataSourceFactory;
import com.zalnelia.bluconnect.di.module.RepositoryModule_Companion_SpeedDialDaoFactory;
import com.zalnelia.bluconnect.di.module.RepositoryModule_Companion_SpeedDialDataSourceFactory;
import com.zalnelia.bluconnect.di.module.RepositoryModule_Companion_VitalEventDaoFactory;
import com.zalnelia.bluconnect.di.module.RepositoryModule_Companion_VitalsRepoFactory;
import com.zalnelia.bluconnect.di.module.RepositoryModule_Companion_VoiceNoteDaoFactory;
import com.zalnelia.bluconnect.di.module.S20XOtaIntentInterfaceModule;
import com.zalnelia.bluconnect.di.module.S20XOtaIntentInterfaceModule_IntentInterfaceFactory;
import com.zalnelia.bluconnect.di.module.S20XOtaIntentInterfaceModule_OtaPrefsFactory;
import com.zalnelia.bluconnect.di.module.S20XOtaIntentInterfaceModule_S20XOtaFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.UUID;

/**
 * Holder for the component implementation. The private constructor stops instantiation, so the
 * static factory() is the only way in, and all real state lives in the nested
 * BluConnectAppComponentImpl created by Factory.create().
 */
public final class DaggerBluConnectAppComponent {
  private DaggerBluConnectAppComponent() {
  }

  /**
   * Returns a new Factory on every call. Factory holds no state, so calling this repeatedly is
   * cheap. Each create() on any factory, however, yields an independent app component with its own
   * cached singletons, so two app components would not share database, preference or controller
   * instances.
   */
  public static BluConnectAppComponent.Factory factory() {
    return new Factory();
  }

  private static final class Factory implements BluConnectAppComponent.Factory {
    @Override
    public BluConnectAppComponent create(ContextModule contextModule) {
      // Throws a NullPointerException on a null module before any provider is wired, rather than
      // failing later, far from the cause, when the context provider is first asked for a value.
      Preconditions.checkNotNull(contextModule);
      // Construction runs initialize() synchronously, but that only wires providers together. No
      // database, preference file or controller is created until some get() call reaches it,
      // usually through one of the inject methods.
      return new BluConnectAppComponentImpl(contextModule);
    }
  }

  /**
   * App-scoped component with one provider field per binding. Most providers are wrapped by
   * DoubleCheck, which builds the value on the first get(), stores it and returns that same object
   * afterwards, even when threads race. Child components read these fields through their parent
   * reference, so every device session shares these instances.
   */
  private static final class BluConnectAppComponentImpl implements BluConnectAppComponent {
    /**
     * Self reference handed to the child-component factories. They keep it and read its provider
     * fields, which is how per-device objects reach app-wide singletons such as the context, data
     * sources and DAOs.
     */
    private final BluConnectAppComponentImpl bluConnectAppComponentImpl = this;

    /**
     * Root dependency of most app-level bindings and of many child-component bindings. Many
     * factories capture this provider, so initialize() must assign it before any of them are
     * created.
     */
    private Provider<Context> contextProvider;

    /**
     * Preferences object not consumed at app level. Both child components pass it through their
     * intent-interface module to derive their own OTA preferences, so peripheral and OTA sessions
     * start from the same underlying preferences provider.
     */
    private Provider<SharedPreferences> otaSharedPrefS20XProvider;

    private Provider<Scanner> scannerProvider;

    private Provider<BluetoothClassic> bluetoothClassicProvider;

    private Provider<LocationService> locationServiceProvider;

    /**
     * Single database instance per app component. Every DAO provider below is derived from it, so
     * all DAOs, and the data sources built on them, work against the same database object.
     */
    private Provider<BluConnectDb> mainDbProvider;

    private Provider<LogDao> logDaoProvider;

    /**
     * Impl and interface providers come in pairs throughout this class. The interface binding is
     * produced by a RepositoryModule method from the cached Impl, and consumers elsewhere receive
     * the interface provider rather than the Impl one.
     */
    private Provider<LogDataSourceImpl> logDataSourceImplProvider;

    private Provider<LogDataSource> logDataSourceProvider;

    private Provider<LocationCtrl> locationCtrlProvider;

    /**
     * Stored without DoubleCheck, so every get() on it constructs a new GattCtrl from the context
     * and log data source. How many instances exist therefore depends on how often the factories
     * that receive this provider call it.
     */
    private Provider<GattCtrl> gattCtrlProvider;

    private Provider<GattConnectionCtrl> gattConnectionCtrlProvider;

    private Provider<AclConnectionObserver> aclConnectionObserverProvider;

    private Provider<BluetoothStateObserver> bluetoothStateObserverProvider;

    private Provider<LocationStateObserver> locationStateObserverProvider;

    private Provider<RTLCtrl> rTLCtrlProvider;

    private Provider<SystemPermissionObserver> systemPermissionObserverProvider;

    private Provider<BuddiesCollection> buddiesCollectionProvider;

    private Provider<PeripheralDao> peripheralDaoProvider;

    private Provider<PeripheralDataSourceImpl> peripheralDataSourceImplProvider;

    private Provider<PeripheralDataSource> peripheralDataSourceProvider;

    private Provider<BleApp> bleAppProvider;

    private Provider<Ble> bleProvider;

    private Provider<BuddiesDao> buddiesDaoProvider;

    private Provider<BuddiesDataSourceImpl> buddiesDataSourceImplProvider;

    private Provider<BuddiesDataSource> buddiesDataSourceProvider;

    private Provider<RideGridGroupDao> rideGridGroupDaoProvider;

    private Provider<SharedPreferences> musicSharedPrefProvider;

    private Provider<MusicSharingPrefs> musicSharingPrefsProvider;

    private Provider<RideGridGroupDataSourceImpl> rideGridGroupDataSourceImplProvider;

    private Provider<RideGridGroupDataSource> rideGridDataSourceProvider;

    private Provider<DialerSpeedDialDao> dialerSpeedDialDaoProvider;

    private Provider<DialerSpeedDialDataSourceImpl> dialerSpeedDialDataSourceImplProvider;

    private Provider<DialerSpeedDialDataSource> dialerSpeedDialDataSourceProvider;

    private Provider<VoiceNoteDao> voiceNoteDaoProvider;

    private Provider<VoiceNoteFile> voiceNoteFileProvider;

    private Provider<VoiceNoteDataSource> voiceNoteDataSourceProvider;

    private Provider<DeviceDao> deviceDaoProvider;

    private Provider<SharedPreferences> featureSharedPrefProvider;

    private Provider<SdkPrefs> sdkPrefsProvider;

    private Provider<SdkPrefDataSourceImpl> sdkPrefDataSourceImplProvider;

    private Provider<SdkPrefDataSource> sdkPrefDataSourceProvider;

    private Provider<VitalEventDao> vitalEventDaoProvider;

    private Provider<VitalsRepoImpl> vitalsRepoImplProvider;

    private Provider<VitalsRepo> vitalsRepoProvider;

    private Provider<DeviceRepoImpl> deviceRepoImplProvider;

    private Provider<DeviceRepo> deviceRepoProvider;

    private Provider<OtaFile> otaFileProvider;

    private Provider<SpeedDialDao> speedDialDaoProvider;

    private Provider<SpeedDialDataSourceImpl> speedDialDataSourceImplProvider;

    private Provider<SpeedDialDataSource> speedDialDataSourceProvider;

    /**
     * Scanner consumed by PeripheralOtaApp in the OTA child component. Cached here, so every OTA
     * component built from this app component receives the same scanner object.
     */
    private Provider<NRFScanner> nRFScannerProvider;

    /**
     * Wiring happens in the constructor, so a component is fully wired as soon as Factory.create()
     * returns it, and no separate setup call is needed before inject or the child factories are
     * used.
     */
    private BluConnectAppComponentImpl(ContextModule contextModuleParam) {

      initialize(contextModuleParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final ContextModule contextModuleParam) {
      // Order matters throughout this method. Each create() call reads the current value of the
      // fields passed to it, so a provider must be assigned on an earlier line than any factory
      // that receives it. Moving a line above its dependencies would hand that factory a null
      // provider.
      this.contextProvider = DoubleCheck.provider(ContextModule_ContextFactory.create(contextModuleParam));
      // Depends only on the context provider. It is wired here although its only readers are the
      // child components, which reach it through their parent reference.
      this.otaSharedPrefS20XProvider = DoubleCheck.provider(RepositoryModule_Companion_OtaSharedPrefS20XFactory.create(contextProvider));
      // The scanner, classic Bluetooth helper and location service factories take no arguments, so
      // their relative order does not matter. Each is still cached so BleApp and Ble receive
      // single instances.
      this.scannerProvider = DoubleCheck.provider(Scanner_Factory.create());
      this.bluetoothClassicProvider = DoubleCheck.provider(BluetoothClassic_Factory.create());
      this.locationServiceProvider = DoubleCheck.provider(LocationService_Factory.create());
      // Every DAO provider below derives from this one. DoubleCheck ensures one database object is
      // built even if several DAO providers first call get() from different threads at the same
      // time.
      this.mainDbProvider = DoubleCheck.provider(RepositoryModule_Companion_MainDbFactory.create(contextProvider));
      this.logDaoProvider = DoubleCheck.provider(RepositoryModule_Companion_LogDaoFactory.create(mainDbProvider));
      // The logger coroutine scope factory is created inline and not cached by this class. Because
      // LogDataSourceImpl is cached, the factory is consulted once when that object is built. The
      // same pattern repeats for other data sources below, and this class itself does not make
      // them share one scope object.
      this.logDataSourceImplProvider = DoubleCheck.provider(LogDataSourceImpl_Factory.create(logDaoProvider, BleCoroutineModule_LoggerCoroutineScopeFactory.create(), contextProvider));
      this.logDataSourceProvider = DoubleCheck.provider(RepositoryModule_Companion_LogDataSourceFactory.create(logDataSourceImplProvider));
      // LocationCtrl needs the log data source assigned just above, which is why the log chain
      // comes before the location, GATT, ACL and RTL controllers in this method.
      this.locationCtrlProvider = DoubleCheck.provider(LocationCtrl_Factory.create(contextProvider, logDataSourceProvider));
      // Unlike its neighbours, this binding is assigned without DoubleCheck. Each get() therefore
      // builds a fresh GattCtrl from the context and the log data source rather than returning a
      // shared instance.
      this.gattCtrlProvider = GattCtrl_Factory.create(contextProvider, logDataSourceProvider);
      this.gattConnectionCtrlProvider = DoubleCheck.provider(GattConnectionCtrl_Factory.create());
      this.aclConnectionObserverProvider = DoubleCheck.provider(AclConnectionObserver_Factory.create(contextProvider, logDataSourceProvider));
      this.bluetoothStateObserverProvider = DoubleCheck.provider(BluetoothStateObserver_Factory.create(contextProvider));
      this.locationStateObserverProvider = DoubleCheck.provider(LocationStateObserver_Factory.create(contextProvider));
      // RTLCtrl is app-scoped. Besides feeding BleApp, it is read by the peripheral child
      // component to build each connection's RWS interface, so all connections share this one
      // controller.
      this.rTLCtrlProvider = DoubleCheck.provider(RTLCtrl_Factory.create(contextProvider, logDataSourceProvider));
      this.systemPermissionObserverProvider = DoubleCheck.provider(SystemPermissionObserver_Factory.create(contextProvider));
      this.buddiesCollectionProvider = DoubleCheck.provider(BuddiesCollection_Factory.create());
      this.peripheralDaoProvider = DoubleCheck.provider(RepositoryModule_Companion_PeripheralDaoFactory.create(mainDbProvider));
      // Combines the remote buddies collection with the local peripheral DAO and a logger scope.
      // Both providers must be assigned above, and BleApp receives the interface form of this data
      // source.
      this.peripheralDataSourceImplProvider = DoubleCheck.provider(PeripheralDataSourceImpl_Factory.create(buddiesCollectionProvider, peripheralDaoProvider, BleCoroutineModule_LoggerCoroutineScopeFactory.create()));
      this.peripheralDataSourceProvider = DoubleCheck.provider(RepositoryModule_Companion_PeripheralDataSourceFactory.create(peripheralDataSourceImplProvider));
      // BleApp receives the scanner, GATT and connection controllers, the Bluetooth, location and
      // permission observers, the location and RTL controllers, the context, and the peripheral
      // data source, plus separate user-intent and state schedulers. Every provider in this list
      // must already be set, which is why it sits after all of them.
      this.bleAppProvider = DoubleCheck.provider(BleApp_Factory.create(BleCoroutineModule_UserIntentSchedulerFactory.create(), BleCoroutineModule_StateSchedulerFactory.create(), scannerProvider, gattCtrlProvider, gattConnectionCtrlProvider, aclConnectionObserverProvider, bluetoothStateObserverProvider, locationStateObserverProvider, locationCtrlProvider, systemPermissionObserverProvider, contextProvider, rTLCtrlProvider, peripheralDataSourceProvider));
      // Ble sits on top of BleApp and adds the classic Bluetooth helper, the location service and
      // a UI scheduler. It is the object that inject() later places into BluConnectServiceImpl.
      this.bleProvider = DoubleCheck.provider(Ble_Factory.create(bluetoothClassicProvider, locationServiceProvider, bleAppProvider, BleCoroutineModule_UiSchedulerFactory.create()));
      this.buddiesDaoProvider = DoubleCheck.provider(RepositoryModule_Companion_BuddiesDaoFactory.create(mainDbProvider));
      // Reuses peripheralDaoProvider, so buddy data and peripheral data go through the same cached
      // DAO instance from the same database.
      this.buddiesDataSourceImplProvider = DoubleCheck.provider(BuddiesDataSourceImpl_Factory.create(buddiesDaoProvider, peripheralDaoProvider, BleCoroutineModule_LoggerCoroutineScopeFactory.create()));
      this.buddiesDataSourceProvider = DoubleCheck.provider(RepositoryModule_Companion_BuddiesDataSourceFactory.create(buddiesDataSourceImplProvider));
      this.rideGridGroupDaoProvider = DoubleCheck.provider(RepositoryModule_Companion_RideGridGroupDaoFactory.create(mainDbProvider));
      this.musicSharedPrefProvider = DoubleCheck.provider(RepositoryModule_Companion_MusicSharedPrefFactory.create(contextProvider));
      this.musicSharingPrefsProvider = DoubleCheck.provider(MusicSharingPrefs_Factory.create(musicSharedPrefProvider));
      // Combines three DAOs with the music-sharing preferences. The peripheral and buddies DAOs
      // are assigned above, and the music preferences chain is built on the two preceding lines,
      // so none of its inputs are null.
      this.rideGridGroupDataSourceImplProvider = DoubleCheck.provider(RideGridGroupDataSourceImpl_Factory.create(rideGridGroupDaoProvider, peripheralDaoProvider, buddiesDaoProvider, musicSharingPrefsProvider, BleCoroutineModule_LoggerCoroutineScopeFactory.create()));
      this.rideGridDataSourceProvider = DoubleCheck.provider(RepositoryModule_Companion_RideGridDataSourceFactory.create(rideGridGroupDataSourceImplProvider));
      this.dialerSpeedDialDaoProvider = DoubleCheck.provider(RepositoryModule_Companion_DialerSpeedDialDaoFactory.create(mainDbProvider));
      this.dialerSpeedDialDataSourceImplProvider = DoubleCheck.provider(DialerSpeedDialDataSourceImpl_Factory.create(dialerSpeedDialDaoProvider, BleCoroutineModule_LoggerCoroutineScopeFactory.create()));
      this.dialerSpeedDialDataSourceProvider = DoubleCheck.provider(RepositoryModule_Companion_DialerSpeedDialDataSourceFactory.create(dialerSpeedDialDataSourceImplProvider));
      this.voiceNoteDaoProvider = DoubleCheck.provider(RepositoryModule_Companion_VoiceNoteDaoFactory.create(mainDbProvider));
      this.voiceNoteFileProvider = DoubleCheck.provider(VoiceNoteFile_Factory.create(contextProvider));
      // Combines database rows from the voice-note DAO with files handled by VoiceNoteFile. Both
      // come from the app context, so voice notes are shared by every device session.
      this.voiceNoteDataSourceProvider = DoubleCheck.provider(VoiceNoteDataSource_Factory.create(voiceNoteDaoProvider, voiceNoteFileProvider, BleCoroutineModule_LoggerCoroutineScopeFactory.create()));
      this.deviceDaoProvider = DoubleCheck.provider(RepositoryModule_Companion_DeviceDaoFactory.create(mainDbProvider));
      // Feature preferences flow from SharedPreferences to SdkPrefs to SdkPrefDataSourceImpl and
      // then to the SdkPrefDataSource interface. Every link is cached, so the whole chain is built
      // once, on first demand, from the service or from a device component.
      this.featureSharedPrefProvider = DoubleCheck.provider(RepositoryModule_Companion_FeatureSharedPrefFactory.create(contextProvider));
      this.sdkPrefsProvider = DoubleCheck.provider(SdkPrefs_Factory.create(featureSharedPrefProvider));
      this.sdkPrefDataSourceImplProvider = DoubleCheck.provider(SdkPrefDataSourceImpl_Factory.create(sdkPrefsProvider, BleCoroutineModule_LoggerCoroutineScopeFactory.create()));
      this.sdkPrefDataSourceProvider = DoubleCheck.provider(RepositoryModule_Companion_SdkPrefDataSourceFactory.create(sdkPrefDataSourceImplProvider));
      // DeviceRepoImpl depends only on the device DAO. Its interface binding is read by the
      // peripheral child to give each device's info controller access to stored device records.
      this.deviceRepoImplProvider = DoubleCheck.provider(DeviceRepoImpl_Factory.create(deviceDaoProvider));
      this.deviceRepoProvider = DoubleCheck.provider(RepositoryModule_Companion_DeviceRepoFactory.create(deviceRepoImplProvider));
      // OtaFile is app-scoped even though only OTA-related code in the child components uses it.
      // As a result the peripheral components and the OTA components share one OtaFile object.
      this.otaFileProvider = DoubleCheck.provider(OtaFile_Factory.create(contextProvider));
      this.vitalEventDaoProvider = DoubleCheck.provider(RepositoryModule_Companion_VitalEventDaoFactory.create(mainDbProvider));
      // Vitals repository built from its DAO. The peripheral child hands the interface form to its
      // vitals controller, so vitals from every connection go through this single repository.
      this.vitalsRepoImplProvider = DoubleCheck.provider(VitalsRepoImpl_Factory.create(vitalEventDaoProvider));
      this.vitalsRepoProvider = DoubleCheck.provider(RepositoryModule_Companion_VitalsRepoFactory.create(vitalsRepoImplProvider));
      this.speedDialDaoProvider = DoubleCheck.provider(RepositoryModule_Companion_SpeedDialDaoFactory.create(mainDbProvider));
      // Speed-dial data is kept separate from dialer speed-dial data, each with its own DAO and
      // data source. This one is read by PeripheralDevice in the peripheral child.
      this.speedDialDataSourceImplProvider = DoubleCheck.provider(SpeedDialDataSourceImpl_Factory.create(speedDialDaoProvider, BleCoroutineModule_LoggerCoroutineScopeFactory.create()));
      this.speedDialDataSourceProvider = DoubleCheck.provider(RepositoryModule_Companion_SpeedDialDataSourceFactory.create(speedDialDataSourceImplProvider));
      this.nRFScannerProvider = DoubleCheck.provider(NRFScanner_Factory.create());
    }

    @Override
    public BluConnectPeripheralDeviceComponent.Factory peripheralDeviceComponent(
        ) {
      // Returns a new factory on each call. Every device component it creates holds this app
      // component and shares its singletons, while keeping its own per-device cache.
      return new BluConnectPeripheralDeviceComponentFactory(bluConnectAppComponentImpl);
    }

    @Override
    public BluConnectOtaDeviceComponent.Factory s20XOtaDeviceComponent() {
      // Same pattern as the peripheral factory. OTA components created through it share this app
      // component's log data source, context, preferences, OtaFile and NRF scanner.
      return new BluConnectOtaDeviceComponentFactory(bluConnectAppComponentImpl);
    }

    @Override
    public void inject(BluConnectServiceImpl bluConnectService) {
      // Delegates to the private injector. The first inject is typically what triggers
      // construction of Ble, the data sources and the database object.
      injectBluConnectServiceImpl(bluConnectService);
    }

    private BluConnectServiceImpl injectBluConnectServiceImpl(BluConnectServiceImpl instance) {
      // The app coroutine scope comes straight from the module method and is not stored in this
      // class. Injecting a second service instance therefore asks the module again instead of
      // reusing a cached scope.
      BluConnectServiceImpl_MembersInjector.injectCoroutineScope(instance, AppCoroutineModule_AppCoroutineScopeFactory.appCoroutineScope());
      // Each get() below returns the cached singleton. Repeated inject calls hand the same Ble,
      // helpers, data sources and repositories to every service instance. The first call builds
      // them, together with everything they depend on, on the calling thread.
      BluConnectServiceImpl_MembersInjector.injectBle(instance, bleProvider.get());
      BluConnectServiceImpl_MembersInjector.injectBluetoothClassic(instance, bluetoothClassicProvider.get());
      BluConnectServiceImpl_MembersInjector.injectLocationService(instance, locationServiceProvider.get());
      BluConnectServiceImpl_MembersInjector.injectLocationCtrl(instance, locationCtrlProvider.get());
      BluConnectServiceImpl_MembersInjector.injectLogDataSource(instance, logDataSourceProvider.get());
      BluConnectServiceImpl_MembersInjector.injectBuddiesDataSource(instance, buddiesDataSourceProvider.get());
      BluConnectServiceImpl_MembersInjector.injectRideGridGroupDataSource(instance, rideGridDataSourceProvider.get());
      BluConnectServiceImpl_MembersInjector.injectDialerSpeedDialDataSource(instance, dialerSpeedDialDataSourceProvider.get());
      BluConnectServiceImpl_MembersInjector.injectVoiceNoteDataSource(instance, voiceNoteDataSourceProvider.get());
      BluConnectServiceImpl_MembersInjector.injectSdkPrefDataSource(instance, sdkPrefDataSourceProvider.get());
      BluConnectServiceImpl_MembersInjector.injectDeviceRepo(instance, deviceRepoProvider.get());
      // The instance is returned for chaining. inject() ignores it, so the effect is entirely in
      // the fields set on the service.
      return instance;
    }

    /**
     * Holds nothing but the parent reference, so one factory can start any number of device
     * sessions. Each resulting component is independent of the others except for the shared
     * app-level providers.
     */
    private static final class BluConnectPeripheralDeviceComponentFactory implements BluConnectPeripheralDeviceComponent.Factory {
      private final BluConnectAppComponentImpl bluConnectAppComponentImpl;

      private BluConnectPeripheralDeviceComponentFactory(
          BluConnectAppComponentImpl bluConnectAppComponentImpl) {
        this.bluConnectAppComponentImpl = bluConnectAppComponentImpl;
      }

      @Override
      public BluConnectPeripheralDeviceComponent create(
          BleConnectionSessionModule bleConnectionSessionModuleParam,
          BluArmorModelModule bluArmorModelModuleParam, BleInterfaceModule bleInterfaceModuleParam) {
        // All three caller-supplied modules are required. A null throws a NullPointerException
        // here, before any per-device provider is wired.
        Preconditions.checkNotNull(bleConnectionSessionModuleParam);
        Preconditions.checkNotNull(bluArmorModelModuleParam);
        Preconditions.checkNotNull(bleInterfaceModuleParam);
        // The intent-interface module is created here rather than supplied by the caller, so each
        // device component gets its own module instance. The caller's three modules carry the
        // per-connection inputs: session, model and BLE interface.
        return new BluConnectPeripheralDeviceComponentImpl(bluConnectAppComponentImpl, bleConnectionSessionModuleParam, bluArmorModelModuleParam, bleInterfaceModuleParam, new PeripheralDeviceIntentInterfaceModule());
      }
    }

    /**
     * Per-connection component. Its DoubleCheck providers cache one instance per component, so
     * each connected device gets its own controllers, while providers read through
     * bluConnectAppComponentImpl resolve to the app-wide singletons.
     */
    private static final class BluConnectPeripheralDeviceComponentImpl implements BluConnectPeripheralDeviceComponent {
      private final BluConnectAppComponentImpl bluConnectAppComponentImpl;

      private final BluConnectPeripheralDeviceComponentImpl bluConnectPeripheralDeviceComponentImpl = this;

      private Provider<BluetoothDevice> bluetoothDeviceProvider;

      /**
       * Model supplied by the BLE interface module. Most consumers in this component receive this
       * provider, including device info, OTA remote config, OtaDataSource, PeripheralApp and
       * PeripheralDevice.
       */
      private Provider<BluArmorModel> deviceModelProvider;

      /**
       * Session identifier from the connection-session module. Within this component it feeds only
       * PeripheralAnalyticsLogger, which is in turn shared by many controllers below.
       */
      private Provider<UUID> sessionUUIDProvider;

      /**
       * The link to the connected device. Nearly every controller below receives this same
       * provider, so they all share one interface instance per connection.
       */
      private Provider<MinimalBleInterface> minimalBleInterfaceProvider;

      private Provider<AudioFocusCtrl> audioFocusCtrlProvider;

      /**
       * Combines the BLE interface module with the app-level RTLCtrl. Battery, dialer, media,
       * switch, voice-assistant and volume controllers, plus PeripheralApp, receive it.
       */
      private Provider<RWSInterface> rWSInterfaceProvider;

      private Provider<PeripheralAnalyticsLogger> peripheralAnalyticsLoggerProvider;

      private Provider<BatteryCtrlSx> batteryCtrlSxProvider;

      private Provider<ButtonCtrlPeripheral> buttonCtrlPeripheralProvider;

      private Provider<BytesInterfaceCtrlSx> bytesInterfaceCtrlSxProvider;

      private Provider<ConnectionInfoCtrlSx> connectionInfoCtrlSxProvider;

      private Provider<String> deviceNameProvider;

      private Provider<DeviceInfoCtrlPeripheral> deviceInfoCtrlPeripheralProvider;

      private Provider<DialerCtrlPeripheral> dialerCtrlPeripheralProvider;

      private Provider<DialerSpeedDialCtrl> dialerSpeedDialCtrlProvider;

      private Provider<FwAppStateCtrlPeripheral> fwAppStateCtrlPeripheralProvider;

      /**
       * Model supplied by the separate BluArmorModelModule. In this component only
       * MediaPlayerCtrlPeripheral receives it, so that controller's model and everyone else's come
       * from different modules.
       */
      private Provider<BluArmorModel> bluArmorModelProvider;

      private Provider<MediaPlayerCtrlPeripheral> mediaPlayerCtrlPeripheralProvider;

      private Provider<RideGridCtrl> rideGridCtrlProvider;

      private Provider<RideLynkCtrlPeripheral> rideLynkCtrlPeripheralProvider;

      private Provider<SecondPhoneCtrlPeripheral> secondPhoneCtrlPeripheralProvider;

      private Provider<SpeedDialCtrlSx> speedDialCtrlSxProvider;

      private Provider<SwitchCtrlSx> switchCtrlSxProvider;

      private Provider<VoiceAssistantCtrlSx> voiceAssistantCtrlSxProvider;

      private Provider<VolumeCtrl> volumeCtrlProvider;

      /**
       * Per-component preferences derived from the app-level OTA SharedPreferences through this
       * component's intent-interface module. They feed OtaPrefs and then OtaDataSource for update
       * checks.
       */
      private Provider<SharedPreferences> otaSharedPrefsProvider;

      private Provider<OtaPrefs> otaPrefsProvider;

      private Provider<OtaRemoteConfig> otaRemoteConfigProvider;

      private Provider<OtaFirebaseStorage> otaFirebaseStorageProvider;

      private Provider<OtaDataSource> otaDataSourceProvider;

      private Provider<OtaUpdateCheckCtrl> otaUpdateCheckCtrlProvider;

      /**
       * Stored without DoubleCheck, so every get() constructs a new VoiceNoteRecorderCtrl rather
       * than returning a per-device instance.
       */
      private Provider<VoiceNoteRecorderCtrl> voiceNoteRecorderCtrlProvider;

      private Provider<VoiceNotificationCtrl> voiceNotificationCtrlProvider;

      private Provider<TestInterfaceCtrlSx> testInterfaceCtrlSxProvider;

      private Provider<VitalsInterfaceCtrlSx> vitalsInterfaceCtrlSxProvider;

      private Provider<LocationUpdateReceiver> locationUpdateReceiverProvider;

      private Provider<NotificationReceiver> notificationReceiverProvider;

      private Provider<BluetoothScoCtrl> bluetoothScoCtrlProvider;

      private Provider<SosCtrl> sosCtrlProvider;

      private Provider<VolumePeakCalibrationCtrl> volumePeakCalibrationCtrlProvider;

      /**
       * Aggregates every per-device controller. It is wrapped by the IntentInterface and also
       * handed directly to PeripheralDevice.
       */
      private Provider<PeripheralApp> peripheralAppProvider;

      private Provider<BatteryImpl> batteryImplProvider;

      private Provider<DeviceInfoImpl> deviceInfoImplProvider;

      private Provider<DeviceInfoHS1Impl> deviceInfoHS1ImplProvider;

      /**
       * One IntentInterface per device, built over PeripheralApp. Every control implementation
       * below that takes arguments receives this same provider.
       */
      private Provider<IntentInterface> intentInterfaceProvider;

      private Provider<DialerImpl> dialerImplProvider;

      private Provider<DialerSpeedDialImpl> dialerSpeedDialImplProvider;

      private Provider<MediaPlayerImpl> mediaPlayerImplProvider;

      private Provider<OtaSwitchImpl> otaSwitchImplProvider;

      private Provider<RideGridImpl> rideGridImplProvider;

      private Provider<RideLynkImpl> rideLynkImplProvider;

      private Provider<VolumeImpl> volumeImplProvider;

      private Provider<VoiceAssistantImpl> voiceAssistantImplProvider;

      private Provider<VoiceAnnouncementImpl> voiceAnnouncementImplProvider;

      private Provider<VoiceNoteRecorderImpl> voiceNoteRecorderImplProvider;

      private Provider<SecondPhoneControlSx> secondPhoneControlSxProvider;

      private Provider<SpeedDialImpl> speedDialImplProvider;

      private Provider<RawBytesInterfaceImpl> rawBytesInterfaceImplProvider;

      private Provider<TestInterfaceImpl> testInterfaceImplProvider;

      private Provider<ButtonClickMWX1Impl> buttonClickMWX1ImplProvider;

      private Provider<ButtonClickC30Impl> buttonClickC30ImplProvider;

      private Provider<ButtonClickHS1Impl> buttonClickHS1ImplProvider;

      private Provider<ButtonClickSXImpl> buttonClickSXImplProvider;

      private Provider<ButtonClickAHImpl> buttonClickAHImplProvider;

      private Provider<SosImpl> sosImplProvider;

      /**
       * Top of the per-device graph and the only object injected into PeripheralDeviceWrapper.
       */
      private Provider<PeripheralDevice> peripheralDeviceProvider;

      private BluConnectPeripheralDeviceComponentImpl(
          BluConnectAppComponentImpl bluConnectAppComponentImpl,
          BleConnectionSessionModule bleConnectionSessionModuleParam,
          BluArmorModelModule bluArmorModelModuleParam, BleInterfaceModule bleInterfaceModuleParam,
          PeripheralDeviceIntentInterfaceModule peripheralDeviceIntentInterfaceModuleParam) {
        this.bluConnectAppComponentImpl = bluConnectAppComponentImpl;

        // The intent-interface module created by the factory is passed along with the caller's
        // modules. Wiring completes before the constructor returns.
        initialize(bleConnectionSessionModuleParam, bluArmorModelModuleParam, bleInterfaceModuleParam, peripheralDeviceIntentInterfaceModuleParam);

      }

      @SuppressWarnings("unchecked")
      private void initialize(
          final BleConnectionSessionModule bleConnectionSessionModuleParam,
          final BluArmorModelModule bluArmorModelModuleParam,
          final BleInterfaceModule bleInterfaceModuleParam,
          final PeripheralDeviceIntentInterfaceModule peripheralDeviceIntentInterfaceModuleParam) {
        // Module-supplied connection inputs are wired first because nearly every later factory
        // captures one of them.
        this.bluetoothDeviceProvider = DoubleCheck.provider(BleInterfaceModule_BluetoothDeviceFactory.create(bleInterfaceModuleParam));
        this.deviceModelProvider = DoubleCheck.provider(BleInterfaceModule_DeviceModelFactory.create(bleInterfaceModuleParam));
        this.sessionUUIDProvider = DoubleCheck.provider(BleConnectionSessionModule_SessionUUIDFactory.create(bleConnectionSessionModuleParam));
        // The NRF coroutine scope factory is passed uncached. The BLE interface that consumes it
        // is cached, so the scope factory is consulted once per component, when the interface is
        // first built.
        this.minimalBleInterfaceProvider = DoubleCheck.provider(BleInterfaceModule_MinimalBleInterfaceFactory.create(bleInterfaceModuleParam, DeviceCoroutineModule_NrfCoroutineScopeFactory.create()));
        this.audioFocusCtrlProvider = DoubleCheck.provider(AudioFocusCtrl_Factory.create(bluConnectAppComponentImpl.contextProvider));
        // Must follow the app's RTL controller, which the app component already assigned before
        // this child could exist.
        this.rWSInterfaceProvider = DoubleCheck.provider(BleInterfaceModule_RWSInterfaceFactory.create(bleInterfaceModuleParam, bluConnectAppComponentImpl.rTLCtrlProvider));
        // The analytics logger depends only on the session UUID. It has to come after that
        // provider and before the controllers that log through it.
        this.peripheralAnalyticsLoggerProvider = DoubleCheck.provider(PeripheralAnalyticsLogger_Factory.create(sessionUUIDProvider));
        // Battery control needs the BLE interface, the RWS interface and the analytics logger, all
        // assigned above.
        this.batteryCtrlSxProvider = DoubleCheck.provider(BatteryCtrlSx_Factory.create(minimalBleInterfaceProvider, rWSInterfaceProvider, peripheralAnalyticsLoggerProvider));
        this.buttonCtrlPeripheralProvider = DoubleCheck.provider(ButtonCtrlPeripheral_Factory.create(minimalBleInterfaceProvider, peripheralAnalyticsLoggerProvider));
        this.bytesInterfaceCtrlSxProvider = DoubleCheck.provider(BytesInterfaceCtrlSx_Factory.create(minimalBleInterfaceProvider));
        this.connectionInfoCtrlSxProvider = DoubleCheck.provider(ConnectionInfoCtrlSx_Factory.create(minimalBleInterfaceProvider));
        this.deviceNameProvider = DoubleCheck.provider(BleInterfaceModule_DeviceNameFactory.create(bleInterfaceModuleParam));
        // Device info mixes app-level state, the device repository, with per-connection inputs:
        // model, device name and BluetoothDevice. The device name provider is wired on the line
        // just above.
        this.deviceInfoCtrlPeripheralProvider = DoubleCheck.provider(DeviceInfoCtrlPeripheral_Factory.create(minimalBleInterfaceProvider, bluConnectAppComponentImpl.deviceRepoProvider, deviceModelProvider, deviceNameProvider, bluetoothDeviceProvider));
        // Dialer control reads the app-level SDK preferences data source and context alongside the
        // per-device BLE, RWS and analytics providers.
        this.dialerCtrlPeripheralProvider = DoubleCheck.provider(DialerCtrlPeripheral_Factory.create(minimalBleInterfaceProvider, rWSInterfaceProvider, bluConnectAppComponentImpl.sdkPrefDataSourceProvider, bluConnectAppComponentImpl.contextProvider, peripheralAnalyticsLoggerProvider));
        this.dialerSpeedDialCtrlProvider = DoubleCheck.provider(DialerSpeedDialCtrl_Factory.create(minimalBleInterfaceProvider));
        this.fwAppStateCtrlPeripheralProvider = DoubleCheck.provider(FwAppStateCtrlPeripheral_Factory.create(minimalBleInterfaceProvider));
        // Wired late, just before MediaPlayerCtrlPeripheral, its only consumer in this component.
        this.bluArmorModelProvider = DoubleCheck.provider(BluArmorModelModule_BluArmorModelFactory.create(bluArmorModelModuleParam));
        this.mediaPlayerCtrlPeripheralProvider = DoubleCheck.provider(MediaPlayerCtrlPeripheral_Factory.create(minimalBleInterfaceProvider, rWSInterfaceProvider, peripheralAnalyticsLoggerProvider, bluConnectAppComponentImpl.contextProvider, bluArmorModelProvider));
        // Ride-grid control reads app-level log and ride-grid data sources, so group data is
        // shared across devices while the controller itself is per device.
        this.rideGridCtrlProvider = DoubleCheck.provider(RideGridCtrl_Factory.create(minimalBleInterfaceProvider, bluConnectAppComponentImpl.logDataSourceProvider, bluConnectAppComponentImpl.rideGridDataSourceProvider, peripheralAnalyticsLoggerProvider));
        this.rideLynkCtrlPeripheralProvider = DoubleCheck.provider(RideLynkCtrlPeripheral_Factory.create(minimalBleInterfaceProvider, peripheralAnalyticsLoggerProvider));
        // Second-phone control also reads SDK preferences from the app component, next to the
        // per-device BLE interface and analytics logger.
        this.secondPhoneCtrlPeripheralProvider = DoubleCheck.provider(SecondPhoneCtrlPeripheral_Factory.create(minimalBleInterfaceProvider, peripheralAnalyticsLoggerProvider, bluConnectAppComponentImpl.sdkPrefDataSourceProvider));
        this.speedDialCtrlSxProvider = DoubleCheck.provider(SpeedDialCtrlSx_Factory.create(minimalBleInterfaceProvider));
        this.switchCtrlSxProvider = DoubleCheck.provider(SwitchCtrlSx_Factory.create(minimalBleInterfaceProvider, rWSInterfaceProvider));
        this.voiceAssistantCtrlSxProvider = DoubleCheck.provider(VoiceAssistantCtrlSx_Factory.create(minimalBleInterfaceProvider, rWSInterfaceProvider));
        // Volume control combines the BLE and RWS interfaces with SDK preferences and the
        // analytics logger.
        this.volumeCtrlProvider = DoubleCheck.provider(VolumeCtrl_Factory.create(minimalBleInterfaceProvider, rWSInterfaceProvider, bluConnectAppComponentImpl.sdkPrefDataSourceProvider, peripheralAnalyticsLoggerProvider));
        // Update checks build their own OTA chain here. Preferences go through the
        // intent-interface module, then OtaPrefs, remote config keyed by model with the shared
        // OtaFile, storage, and finally OtaDataSource. An OTA child component builds a separate
        // chain from the same app-level preferences and file.
        this.otaSharedPrefsProvider = DoubleCheck.provider(PeripheralDeviceIntentInterfaceModule_OtaPrefsFactory.create(peripheralDeviceIntentInterfaceModuleParam, bluConnectAppComponentImpl.otaSharedPrefS20XProvider));
        this.otaPrefsProvider = DoubleCheck.provider(OtaPrefs_Factory.create(otaSharedPrefsProvider));
        this.otaRemoteConfigProvider = DoubleCheck.provider(OtaRemoteConfig_Factory.create(deviceModelProvider, bluConnectAppComponentImpl.otaFileProvider));
        this.otaFirebaseStorageProvider = DoubleCheck.provider(OtaFirebaseStorage_Factory.create());
        this.otaDataSourceProvider = DoubleCheck.provider(OtaDataSource_Factory.create(otaPrefsProvider, bluConnectAppComponentImpl.otaFileProvider, otaRemoteConfigProvider, otaFirebaseStorageProvider, deviceModelProvider));
        this.otaUpdateCheckCtrlProvider = DoubleCheck.provider(OtaUpdateCheckCtrl_Factory.create(otaDataSourceProvider));
        // Left uncached. PeripheralApp receives the provider, and each get() builds a new recorder
        // controller with the context, BLE interface, app voice-note data source and an uncached
        // logger scope factory.
        this.voiceNoteRecorderCtrlProvider = VoiceNoteRecorderCtrl_Factory.create(bluConnectAppComponentImpl.contextProvider, minimalBleInterfaceProvider, bluConnectAppComponentImpl.voiceNoteDataSourceProvider, BleCoroutineModule_LoggerCoroutineScopeFactory.create());
        this.voiceNotificationCtrlProvider = DoubleCheck.provider(VoiceNotificationCtrl_Factory.create(bluConnectAppComponentImpl.contextProvider, minimalBleInterfaceProvider));
        this.testInterfaceCtrlSxProvider = DoubleCheck.provider(TestInterfaceCtrlSx_Factory.create(minimalBleInterfaceProvider));
        // Vitals control writes through the app-level vitals repository, so readings from any
        // connection reach the same repository object.
        this.vitalsInterfaceCtrlSxProvider = DoubleCheck.provider(VitalsInterfaceCtrlSx_Factory.create(minimalBleInterfaceProvider, bluConnectAppComponentImpl.vitalsRepoProvider));
        this.locationUpdateReceiverProvider = DoubleCheck.provider(LocationUpdateReceiver_Factory.create(bluConnectAppComponentImpl.contextProvider));
        this.notificationReceiverProvider = DoubleCheck.provider(NotificationReceiver_Factory.create(bluConnectAppComponentImpl.contextProvider));
        this.bluetoothScoCtrlProvider = DoubleCheck.provider(BluetoothScoCtrl_Factory.create(bluConnectAppComponentImpl.contextProvider));
        this.sosCtrlProvider = DoubleCheck.provider(SosCtrl_Factory.create(minimalBleInterfaceProvider));
        this.volumePeakCalibrationCtrlProvider = DoubleCheck.provider(VolumePeakCalibrationCtrl_Factory.create(minimalBleInterfaceProvider, bluConnectAppComponentImpl.contextProvider));
        // PeripheralApp receives every controller above, plus the app-level SDK preferences, log
        // data source and context, and separate user-intent and state schedulers. It must come
        // after all of them and before the IntentInterface that wraps it.
        this.peripheralAppProvider = DoubleCheck.provider(PeripheralApp_Factory.create(deviceModelProvider, bluetoothDeviceProvider, DeviceCoroutineModule_UserIntentSchedulerFactory.create(), DeviceCoroutineModule_StateSchedulerFactory.create(), minimalBleInterfaceProvider, audioFocusCtrlProvider, batteryCtrlSxProvider, buttonCtrlPeripheralProvider, bytesInterfaceCtrlSxProvider, connectionInfoCtrlSxProvider, deviceInfoCtrlPeripheralProvider, dialerCtrlPeripheralProvider, dialerSpeedDialCtrlProvider, fwAppStateCtrlPeripheralProvider, mediaPlayerCtrlPeripheralProvider, rideGridCtrlProvider, rideLynkCtrlPeripheralProvider, secondPhoneCtrlPeripheralProvider, speedDialCtrlSxProvider, switchCtrlSxProvider, voiceAssistantCtrlSxProvider, volumeCtrlProvider, otaUpdateCheckCtrlProvider, voiceNoteRecorderCtrlProvider, voiceNotificationCtrlProvider, testInterfaceCtrlSxProvider, vitalsInterfaceCtrlSxProvider, locationUpdateReceiverProvider, notificationReceiverProvider, bluetoothScoCtrlProvider, sosCtrlProvider, volumePeakCalibrationCtrlProvider, bluConnectAppComponentImpl.sdkPrefDataSourceProvider, peripheralAnalyticsLoggerProvider, rWSInterfaceProvider, bluConnectAppComponentImpl.logDataSourceProvider, bluConnectAppComponentImpl.contextProvider));
        // The battery and device-info implementations take no inputs. They are cached so
        // PeripheralDevice receives single per-device instances.
        this.batteryImplProvider = DoubleCheck.provider(BatteryImpl_Factory.create());
        this.deviceInfoImplProvider = DoubleCheck.provider(DeviceInfoImpl_Factory.create());
        this.deviceInfoHS1ImplProvider = DoubleCheck.provider(DeviceInfoHS1Impl_Factory.create());
        // Built from this component's module and PeripheralApp. Every control implementation that
        // follows receives this provider, which is why it must be assigned first.
        this.intentInterfaceProvider = DoubleCheck.provider(PeripheralDeviceIntentInterfaceModule_IntentInterfaceFactory.create(peripheralDeviceIntentInterfaceModuleParam, peripheralAppProvider));
        this.dialerImplProvider = DoubleCheck.provider(DialerImpl_Factory.create(intentInterfaceProvider));
        // The dialer speed-dial control also reads the app-level dialer speed-dial data source, so
        // saved entries are shared across devices.
        this.dialerSpeedDialImplProvider = DoubleCheck.provider(DialerSpeedDialImpl_Factory.create(intentInterfaceProvider, bluConnectAppComponentImpl.dialerSpeedDialDataSourceProvider));
        this.mediaPlayerImplProvider = DoubleCheck.provider(MediaPlayerImpl_Factory.create(intentInterfaceProvider));
        this.otaSwitchImplProvider = DoubleCheck.provider(OtaSwitchImpl_Factory.create(intentInterfaceProvider));
        // Ride-grid and volume controls also take the app-level SDK preferences, besides the
        // shared IntentInterface.
        this.rideGridImplProvider = DoubleCheck.provider(RideGridImpl_Factory.create(intentInterfaceProvider, bluConnectAppComponentImpl.sdkPrefDataSourceProvider));
        this.rideLynkImplProvider = DoubleCheck.provider(RideLynkImpl_Factory.create(intentInterfaceProvider));
        this.volumeImplProvider = DoubleCheck.provider(VolumeImpl_Factory.create(intentInterfaceProvider, bluConnectAppComponentImpl.sdkPrefDataSourceProvider));
        this.voiceAssistantImplProvider = DoubleCheck.provider(VoiceAssistantImpl_Factory.create(intentInterfaceProvider));
        this.voiceAnnouncementImplProvider = DoubleCheck.provider(VoiceAnnouncementImpl_Factory.create(intentInterfaceProvider));
        this.voiceNoteRecorderImplProvider = DoubleCheck.provider(VoiceNoteRecorderImpl_Factory.create(intentInterfaceProvider));
        this.secondPhoneControlSxProvider = DoubleCheck.provider(SecondPhoneControlSx_Factory.create(intentInterfaceProvider));
        this.speedDialImplProvider = DoubleCheck.provider(SpeedDialImpl_Factory.create(intentInterfaceProvider));
        this.rawBytesInterfaceImplProvider = DoubleCheck.provider(RawBytesInterfaceImpl_Factory.create(intentInterfaceProvider));
        this.testInterfaceImplProvider = DoubleCheck.provider(TestInterfaceImpl_Factory.create(intentInterfaceProvider));
        // Button-click handlers for different models are all wired for every device. Each receives
        // the same IntentInterface.
        this.buttonClickMWX1ImplProvider = DoubleCheck.provider(ButtonClickMWX1Impl_Factory.create(intentInterfaceProvider));
        this.buttonClickC30ImplProvider = DoubleCheck.provider(ButtonClickC30Impl_Factory.create(intentInterfaceProvider));
        this.buttonClickHS1ImplProvider = DoubleCheck.provider(ButtonClickHS1Impl_Factory.create(intentInterfaceProvider));
        this.buttonClickSXImplProvider = DoubleCheck.provider(ButtonClickSXImpl_Factory.create(intentInterfaceProvider));
        this.buttonClickAHImplProvider = DoubleCheck.provider(ButtonClickAHImpl_Factory.create(intentInterfaceProvider));
        this.sosImplProvider = DoubleCheck.provider(SosImpl_Factory.create(intentInterfaceProvider));
        // PeripheralDevice gathers PeripheralApp, a UI scheduler, model, name, BluetoothDevice,
        // every control implementation, and app-level buddies, ride-grid, speed-dial and SDK
        // preference data sources. Because it depends on everything above, it is wired last.
        this.peripheralDeviceProvider = DoubleCheck.provider(PeripheralDevice_Factory.create(peripheralAppProvider, DeviceCoroutineModule_UiSchedulerFactory.create(), deviceModelProvider, deviceNameProvider, bluetoothDeviceProvider, batteryImplProvider, deviceInfoImplProvider, deviceInfoHS1ImplProvider, dialerImplProvider, dialerSpeedDialImplProvider, mediaPlayerImplProvider, otaSwitchImplProvider, rideGridImplProvider, rideLynkImplProvider, volumeImplProvider, voiceAssistantImplProvider, voiceAnnouncementImplProvider, voiceNoteRecorderImplProvider, secondPhoneControlSxProvider, speedDialImplProvider, rawBytesInterfaceImplProvider, testInterfaceImplProvider, bluConnectAppComponentImpl.buddiesDataSourceProvider, bluConnectAppComponentImpl.rideGridDataSourceProvider, bluConnectAppComponentImpl.speedDialDataSourceProvider, bluConnectAppComponentImpl.sdkPrefDataSourceProvider, buttonClickMWX1ImplProvider, buttonClickC30ImplProvider, buttonClickHS1ImplProvider, buttonClickSXImplProvider, buttonClickAHImplProvider, sosImplProvider));
      }

      @Override
      public void inject(PeripheralDeviceWrapper peripheralDeviceWrapper) {
        // Delegates to the private injector. The wrapper's field is set to this component's cached
        // PeripheralDevice.
        injectPeripheralDeviceWrapper(peripheralDeviceWrapper);
      }

      private PeripheralDeviceWrapper injectPeripheralDeviceWrapper(
          PeripheralDeviceWrapper instance) {
        // The first get() builds PeripheralDevice, and through its factory the cached dependencies
        // it resolves, on the calling thread. Later inject calls on the same component hand back
        // that same PeripheralDevice.
        PeripheralDeviceWrapper_MembersInjector.injectPeripheralDevice(instance, peripheralDeviceProvider.get());
        return instance;
      }
    }

    /**
     * Like the peripheral factory, it holds only the parent reference and can create any number of
     * OTA components.
     */
    private static final class BluConnectOtaDeviceComponentFactory implements BluConnectOtaDeviceComponent.Factory {
      private final BluConnectAppComponentImpl bluConnectAppComponentImpl;

      private BluConnectOtaDeviceComponentFactory(
          BluConnectAppComponentImpl bluConnectAppComponentImpl) {
        this.bluConnectAppComponentImpl = bluConnectAppComponentImpl;
      }

      @Override
      public BluConnectOtaDeviceComponent create(
          BleConnectionSessionModule bleConnectionSessionModuleParam,
          BluArmorModelModule bluArmorModelModuleParam,
          BleInterfaceOtaModule bleInterfaceOtaModuleParam) {
        // All three arguments are checked. A null throws a NullPointerException before the OTA
        // component is constructed.
        Preconditions.checkNotNull(bleConnectionSessionModuleParam);
        Preconditions.checkNotNull(bluArmorModelModuleParam);
        Preconditions.checkNotNull(bleInterfaceOtaModuleParam);
        // The OTA component is built from the BLE OTA interface module and a freshly created
        // S20XOtaIntentInterfaceModule. It is separate from any peripheral component built from
        // the same parent.
        return new BluConnectOtaDeviceComponentImpl(bluConnectAppComponentImpl, bleInterfaceOtaModuleParam, new S20XOtaIntentInterfaceModule());
      }
    }

    /**
     * Per-session firmware-update component. DoubleCheck caches one instance of each binding per
     * component, while the log data source, context, OTA preferences, OtaFile and NRF scanner come
     * from the app component.
     */
    private static final class BluConnectOtaDeviceComponentImpl implements BluConnectOtaDeviceComponent {
      private final BluConnectAppComponentImpl bluConnectAppComponentImpl;

      private final BluConnectOtaDeviceComponentImpl bluConnectOtaDeviceComponentImpl = this;

      private Provider<String> deviceNameProvider;

      private Provider<BluArmorModel> deviceModelProvider;

      private Provider<BluetoothDevice> bluetoothDeviceProvider;

      /**
       * The OTA variant of the BLE interface. It is built from the module alone, without the
       * coroutine scope the peripheral variant receives.
       */
      private Provider<MinimalBleInterfaceOta> minimalBleInterfaceProvider;

      private Provider<StmBinaryStreamV2> stmBinaryStreamV2Provider;

      private Provider<NrfBinaryStream> nrfBinaryStreamProvider;

      private Provider<SharedPreferences> otaSharedPrefsProvider;

      private Provider<OtaPrefs> otaPrefsProvider;

      private Provider<OtaRemoteConfig> otaRemoteConfigProvider;

      private Provider<OtaFirebaseStorage> otaFirebaseStorageProvider;

      private Provider<OtaDataSource> otaDataSourceProvider;

      private Provider<OtaBinaryCtrlSx> otaBinaryCtrlSxProvider;

      private Provider<PeripheralOtaApp> peripheralOtaAppProvider;

      private Provider<IntentInterface> intentInterfaceProvider;

      private Provider<FirmwareUpdateImpl> firmwareUpdateImplProvider;

      private Provider<PeripheralOtaDevice> peripheralOtaDeviceProvider;

      /**
       * Final product of this component and the only object injected into PeripheralOtaWrapper.
       */
      private Provider<S20XOta> s20XOtaProvider;

      private BluConnectOtaDeviceComponentImpl(
          BluConnectAppComponentImpl bluConnectAppComponentImpl,
          BleInterfaceOtaModule bleInterfaceOtaModuleParam,
          S20XOtaIntentInterfaceModule s20XOtaIntentInterfaceModuleParam) {
        this.bluConnectAppComponentImpl = bluConnectAppComponentImpl;

        // Only the OTA interface module and the intent-interface module are needed to wire this
        // graph.
        initialize(bleInterfaceOtaModuleParam, s20XOtaIntentInterfaceModuleParam);

      }

      @SuppressWarnings("unchecked")
      private void initialize(
          final BleInterfaceOtaModule bleInterfaceOtaModuleParam,
          final S20XOtaIntentInterfaceModule s20XOtaIntentInterfaceModuleParam) {
        // Name, model, device and BLE interface come from the module first, because the streams
        // and OTA app below capture them.
        this.deviceNameProvider = DoubleCheck.provider(BleInterfaceOtaModule_DeviceNameFactory.create(bleInterfaceOtaModuleParam));
        this.deviceModelProvider = DoubleCheck.provider(BleInterfaceOtaModule_DeviceModelFactory.create(bleInterfaceOtaModuleParam));
        this.bluetoothDeviceProvider = DoubleCheck.provider(BleInterfaceOtaModule_BluetoothDeviceFactory.create(bleInterfaceOtaModuleParam));
        this.minimalBleInterfaceProvider = DoubleCheck.provider(BleInterfaceOtaModule_MinimalBleInterfaceFactory.create(bleInterfaceOtaModuleParam));
        // The STM stream writes over the OTA BLE interface and logs through the app-level log data
        // source. It also receives the device model.
        this.stmBinaryStreamV2Provider = DoubleCheck.provider(StmBinaryStreamV2_Factory.create(minimalBleInterfaceProvider, bluConnectAppComponentImpl.logDataSourceProvider, deviceModelProvider));
        // The NRF stream takes only the context and the log data source, not the BLE interface.
        this.nrfBinaryStreamProvider = DoubleCheck.provider(NrfBinaryStream_Factory.create(bluConnectAppComponentImpl.contextProvider, bluConnectAppComponentImpl.logDataSourceProvider));
        // Same chain as in the peripheral component: module-derived preferences, OtaPrefs, remote
        // config, storage and OtaDataSource. These are separate cached instances here, though they
        // share the app's SharedPreferences provider and OtaFile.
        this.otaSharedPrefsProvider = DoubleCheck.provider(S20XOtaIntentInterfaceModule_OtaPrefsFactory.create(s20XOtaIntentInterfaceModuleParam, bluConnectAppComponentImpl.otaSharedPrefS20XProvider));
        this.otaPrefsProvider = DoubleCheck.provider(OtaPrefs_Factory.create(otaSharedPrefsProvider));
        this.otaRemoteConfigProvider = DoubleCheck.provider(OtaRemoteConfig_Factory.create(deviceModelProvider, bluConnectAppComponentImpl.otaFileProvider));
        this.otaFirebaseStorageProvider = DoubleCheck.provider(OtaFirebaseStorage_Factory.create());
        this.otaDataSourceProvider = DoubleCheck.provider(OtaDataSource_Factory.create(otaPrefsProvider, bluConnectAppComponentImpl.otaFileProvider, otaRemoteConfigProvider, otaFirebaseStorageProvider, deviceModelProvider));
        // The binary controller combines the context with this component's OtaDataSource.
        this.otaBinaryCtrlSxProvider = DoubleCheck.provider(OtaBinaryCtrlSx_Factory.create(bluConnectAppComponentImpl.contextProvider, otaDataSourceProvider));
        // PeripheralOtaApp joins both binary streams, the binary controller, the app-level NRF
        // scanner and the model, with user-intent and state schedulers. It must follow all of
        // them.
        this.peripheralOtaAppProvider = DoubleCheck.provider(PeripheralOtaApp_Factory.create(DeviceCoroutineModule_UserIntentSchedulerFactory.create(), DeviceCoroutineModule_StateSchedulerFactory.create(), stmBinaryStreamV2Provider, nrfBinaryStreamProvider, otaBinaryCtrlSxProvider, bluConnectAppComponentImpl.nRFScannerProvider, deviceModelProvider));
        // Wraps PeripheralOtaApp. FirmwareUpdateImpl is the sole consumer of this interface in
        // this component.
        this.intentInterfaceProvider = DoubleCheck.provider(S20XOtaIntentInterfaceModule_IntentInterfaceFactory.create(s20XOtaIntentInterfaceModuleParam, peripheralOtaAppProvider));
        this.firmwareUpdateImplProvider = DoubleCheck.provider(FirmwareUpdateImpl_Factory.create(intentInterfaceProvider));
        // PeripheralOtaDevice takes the identity inputs, the firmware-update control and
        // PeripheralOtaApp, plus a UI scheduler.
        this.peripheralOtaDeviceProvider = DoubleCheck.provider(PeripheralOtaDevice_Factory.create(deviceNameProvider, deviceModelProvider, bluetoothDeviceProvider, firmwareUpdateImplProvider, peripheralOtaAppProvider, DeviceCoroutineModule_UiSchedulerFactory.create()));
        // Built from the module and PeripheralOtaDevice. As the end of the chain, it is wired
        // last.
        this.s20XOtaProvider = DoubleCheck.provider(S20XOtaIntentInterfaceModule_S20XOtaFactory.create(s20XOtaIntentInterfaceModuleParam, peripheralOtaDeviceProvider));
      }

      @Override
      public void inject(PeripheralOtaWrapper peripheralOtaWrapper) {
        // Delegates to the private injector. The wrapper's field is set to this component's cached
        // S20XOta.
        injectPeripheralOtaWrapper(peripheralOtaWrapper);
      }

      private PeripheralOtaWrapper injectPeripheralOtaWrapper(PeripheralOtaWrapper instance) {
        // The first get() builds S20XOta and whatever its module method resolves from
        // PeripheralOtaDevice. Later calls on the same component reuse that object.
        PeripheralOtaWrapper_MembersInjector.injectS20XOta(instance, s20XOtaProvider.get());
        return instance;
      }
    }
  }
}
