/*
 * Fills the dependency fields of a BluConnectServiceImpl by taking one object from each of twelve
 * providers and writing it straight into the matching field. The providers are captured once,
 * through the constructor or the static create factory, and kept in final fields. injectMembers
 * then calls get on each provider in a fixed order and hands the result to a per-field static
 * setter. The setters only assign, so a caller can also set a single field without building this
 * class. Because they write the fields directly, those fields in BluConnectServiceImpl must stay
 * visible to this package.
 */
package com.zalnelia.bluconnect;

import com.zalnelia.bluconnect.app.LocationCtrl;
import com.zalnelia.bluconnect.app.ble.Ble;
import com.zalnelia.bluconnect.client.utility.BluetoothClassic;
import com.zalnelia.bluconnect.client.utility.LocationService;
import com.zalnelia.bluconnect.data.BuddiesDataSource;
import com.zalnelia.bluconnect.data.DeviceRepo;
import com.zalnelia.bluconnect.data.DialerSpeedDialDataSource;
import com.zalnelia.bluconnect.data.LogDataSource;
import com.zalnelia.bluconnect.data.RideGridGroupDataSource;
import com.zalnelia.bluconnect.data.SdkPrefDataSource;
import com.zalnelia.bluconnect.data.VoiceNoteDataSource;
import com.zalnelia.bluconnect.di.qualifier.AppCoroutineScope;

import dagger.MembersInjector;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BluConnectServiceImpl_MembersInjector implements MembersInjector<BluConnectServiceImpl> {
  // Each provider field is read on every injectMembers call and never replaced after construction;
  // whether get returns a fresh or a shared object depends on how the provider was built, not on
  // this class.
  private final Provider<CoroutineScope> coroutineScopeProvider;

  private final Provider<Ble> bleProvider;

  private final Provider<BluetoothClassic> bluetoothClassicProvider;

  private final Provider<LocationService> locationServiceProvider;

  private final Provider<LocationCtrl> locationCtrlProvider;

  private final Provider<LogDataSource> logDataSourceProvider;

  private final Provider<BuddiesDataSource> buddiesDataSourceProvider;

  private final Provider<RideGridGroupDataSource> rideGridGroupDataSourceProvider;

  private final Provider<DialerSpeedDialDataSource> dialerSpeedDialDataSourceProvider;

  private final Provider<VoiceNoteDataSource> voiceNoteDataSourceProvider;

  private final Provider<SdkPrefDataSource> sdkPrefDataSourceProvider;

  private final Provider<DeviceRepo> deviceRepoProvider;

  // Keeps the providers as given, with no null check, so a null provider only fails later, with a
  // NullPointerException, when injectMembers calls get on it.
  public BluConnectServiceImpl_MembersInjector(
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<Ble> bleProvider,
      Provider<BluetoothClassic> bluetoothClassicProvider,
      Provider<LocationService> locationServiceProvider,
      Provider<LocationCtrl> locationCtrlProvider,
      Provider<LogDataSource> logDataSourceProvider,
      Provider<BuddiesDataSource> buddiesDataSourceProvider,
      Provider<RideGridGroupDataSource> rideGridGroupDataSourceProvider,
      Provider<DialerSpeedDialDataSource> dialerSpeedDialDataSourceProvider,
      Provider<VoiceNoteDataSource> voiceNoteDataSourceProvider,
      Provider<SdkPrefDataSource> sdkPrefDataSourceProvider,
      Provider<DeviceRepo> deviceRepoProvider) {
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.bleProvider = bleProvider;
    this.bluetoothClassicProvider = bluetoothClassicProvider;
    this.locationServiceProvider = locationServiceProvider;
    this.locationCtrlProvider = locationCtrlProvider;
    this.logDataSourceProvider = logDataSourceProvider;
    this.buddiesDataSourceProvider = buddiesDataSourceProvider;
    this.rideGridGroupDataSourceProvider = rideGridGroupDataSourceProvider;
    this.dialerSpeedDialDataSourceProvider = dialerSpeedDialDataSourceProvider;
    this.voiceNoteDataSourceProvider = voiceNoteDataSourceProvider;
    this.sdkPrefDataSourceProvider = sdkPrefDataSourceProvider;
    this.deviceRepoProvider = deviceRepoProvider;
  }

  // Forwards its twelve arguments unchanged and in the same order to the constructor; since every
  // parameter has a different Provider type, swapping two arguments is a compile error rather than
  // a silent mix-up.
  public static MembersInjector<BluConnectServiceImpl> create(
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<Ble> bleProvider,
      Provider<BluetoothClassic> bluetoothClassicProvider,
      Provider<LocationService> locationServiceProvider,
      Provider<LocationCtrl> locationCtrlProvider,
      Provider<LogDataSource> logDataSourceProvider,
      Provider<BuddiesDataSource> buddiesDataSourceProvider,
      Provider<RideGridGroupDataSource> rideGridGroupDataSourceProvider,
      Provider<DialerSpeedDialDataSource> dialerSpeedDialDataSourceProvider,
      Provider<VoiceNoteDataSource> voiceNoteDataSourceProvider,
      Provider<SdkPrefDataSource> sdkPrefDataSourceProvider,
      Provider<DeviceRepo> deviceRepoProvider) {
    return new BluConnectServiceImpl_MembersInjector(coroutineScopeProvider, bleProvider, bluetoothClassicProvider, locationServiceProvider, locationCtrlProvider, logDataSourceProvider, buddiesDataSourceProvider, rideGridGroupDataSourceProvider, dialerSpeedDialDataSourceProvider, voiceNoteDataSourceProvider, sdkPrefDataSourceProvider, deviceRepoProvider);
  }

  // Sets all twelve fields on the given instance; calling it again repeats every get and
  // overwrites each field.
  @Override
  public void injectMembers(BluConnectServiceImpl instance) {
    // Fields are filled one at a time in this order, and each get runs just before its own
    // assignment. If a get throws, the fields before it stay set and those after it keep their
    // previous values. A null instance fails here, after the first get, when the first assignment
    // dereferences it.
    injectCoroutineScope(instance, coroutineScopeProvider.get());
    injectBle(instance, bleProvider.get());
    injectBluetoothClassic(instance, bluetoothClassicProvider.get());
    injectLocationService(instance, locationServiceProvider.get());
    injectLocationCtrl(instance, locationCtrlProvider.get());
    injectLogDataSource(instance, logDataSourceProvider.get());
    injectBuddiesDataSource(instance, buddiesDataSourceProvider.get());
    injectRideGridGroupDataSource(instance, rideGridGroupDataSourceProvider.get());
    injectDialerSpeedDialDataSource(instance, dialerSpeedDialDataSourceProvider.get());
    injectVoiceNoteDataSource(instance, voiceNoteDataSourceProvider.get());
    injectSdkPrefDataSource(instance, sdkPrefDataSourceProvider.get());
    injectDeviceRepo(instance, deviceRepoProvider.get());
  }

  // Only this setter carries an annotation; like the others, it assigns the value as is, with no
  // null check.
  @AppCoroutineScope
  public static void injectCoroutineScope(BluConnectServiceImpl instance,
      CoroutineScope coroutineScope) {
    instance.coroutineScope = coroutineScope;
  }

  // Like every setter below, it takes no provider and does no lookup, so a caller that passes the
  // object directly bypasses the providers entirely.
  public static void injectBle(BluConnectServiceImpl instance, Ble ble) {
    instance.ble = ble;
  }

  public static void injectBluetoothClassic(BluConnectServiceImpl instance,
      BluetoothClassic bluetoothClassic) {
    instance.bluetoothClassic = bluetoothClassic;
  }

  public static void injectLocationService(BluConnectServiceImpl instance,
      LocationService locationService) {
    instance.locationService = locationService;
  }

  public static void injectLocationCtrl(BluConnectServiceImpl instance,
      LocationCtrl locationCtrl) {
    instance.locationCtrl = locationCtrl;
  }

  public static void injectLogDataSource(BluConnectServiceImpl instance,
      LogDataSource logDataSource) {
    instance.logDataSource = logDataSource;
  }

  public static void injectBuddiesDataSource(BluConnectServiceImpl instance,
      BuddiesDataSource buddiesDataSource) {
    instance.buddiesDataSource = buddiesDataSource;
  }

  public static void injectRideGridGroupDataSource(BluConnectServiceImpl instance,
      RideGridGroupDataSource rideGridGroupDataSource) {
    instance.rideGridGroupDataSource = rideGridGroupDataSource;
  }

  public static void injectDialerSpeedDialDataSource(BluConnectServiceImpl instance,
      DialerSpeedDialDataSource dialerSpeedDialDataSource) {
    instance.dialerSpeedDialDataSource = dialerSpeedDialDataSource;
  }

  public static void injectVoiceNoteDataSource(BluConnectServiceImpl instance,
      VoiceNoteDataSource voiceNoteDataSource) {
    instance.voiceNoteDataSource = voiceNoteDataSource;
  }

  public static void injectSdkPrefDataSource(BluConnectServiceImpl instance,
      SdkPrefDataSource sdkPrefDataSource) {
    instance.sdkPrefDataSource = sdkPrefDataSource;
  }

  // Last of the twelve setters and the last one injectMembers runs, so deviceRepo is the final
  // field set on a given instance.
  public static void injectDeviceRepo(BluConnectServiceImpl instance, DeviceRepo deviceRepo) {
    instance.deviceRepo = deviceRepo;
  }
}
