/*
 * Builds PeripheralDevice objects for dependency injection by holding one javax.inject Provider
 * per constructor argument and resolving them all only when an instance is requested. Control
 * flows from create or the constructor, which just store the 32 providers, to get(), which pulls
 * one value from each provider and hands them to newInstance, which calls the PeripheralDevice
 * constructor. The fields are final and set once, so one factory can serve repeated get() calls.
 * No model-specific choice happens here: every control, button handler and data source is resolved
 * for every device, whatever BluArmorModel the model provider yields.
 */
package com.zalnelia.bluconnect.app.peripheral;

import android.bluetooth.BluetoothDevice;

import com.zalnelia.bluconnect.BluArmorModel;
import com.zalnelia.bluconnect.data.BuddiesDataSource;
import com.zalnelia.bluconnect.data.RideGridGroupDataSource;
import com.zalnelia.bluconnect.data.SdkPrefDataSource;
import com.zalnelia.bluconnect.data.SpeedDialDataSource;
import com.zalnelia.bluconnect.devicecontrols.BatteryImpl;
import com.zalnelia.bluconnect.devicecontrols.ButtonClickAHImpl;
import com.zalnelia.bluconnect.devicecontrols.ButtonClickC30Impl;
import com.zalnelia.bluconnect.devicecontrols.ButtonClickHS1Impl;
import com.zalnelia.bluconnect.devicecontrols.ButtonClickMWX1Impl;
import com.zalnelia.bluconnect.devicecontrols.ButtonClickSXImpl;
import com.zalnelia.bluconnect.devicecontrols.DeviceInfoHS1Impl;
import com.zalnelia.bluconnect.devicecontrols.DeviceInfoImpl;
import com.zalnelia.bluconnect.devicecontrols.DialerImpl;
import com.zalnelia.bluconnect.devicecontrols.DialerSpeedDialImpl;
import com.zalnelia.bluconnect.devicecontrols.MediaPlayerImpl;
import com.zalnelia.bluconnect.devicecontrols.OtaSwitchImpl;
import com.zalnelia.bluconnect.devicecontrols.RawBytesInterfaceImpl;
import com.zalnelia.bluconnect.devicecontrols.RideGridImpl;
import com.zalnelia.bluconnect.devicecontrols.RideLynkImpl;
import com.zalnelia.bluconnect.devicecontrols.SecondPhoneControlSx;
import com.zalnelia.bluconnect.devicecontrols.SosImpl;
import com.zalnelia.bluconnect.devicecontrols.SpeedDialImpl;
import com.zalnelia.bluconnect.devicecontrols.TestInterfaceImpl;
import com.zalnelia.bluconnect.devicecontrols.VoiceAnnouncementImpl;
import com.zalnelia.bluconnect.devicecontrols.VoiceAssistantImpl;
import com.zalnelia.bluconnect.devicecontrols.VoiceNoteRecorderImpl;
import com.zalnelia.bluconnect.devicecontrols.VolumeImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

/**
 * Warnings about unchecked conversions and raw types are silenced for the whole class, so none of
 * the provider handling below reports them.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PeripheralDevice_Factory implements Factory<PeripheralDevice> {
  // The application-level object the device belongs to; it is resolved again on every get() call,
  // like all the providers below.
  private final Provider<PeripheralApp> peripheralAppProvider;

  // Supplies the CoroutineScope handed to the device; the factory only passes it through and never
  // launches work in it.
  private final Provider<CoroutineScope> uiCoroutineScopeProvider;

  // The model is passed to PeripheralDevice as a value; this factory does not branch on it, so any
  // per-model behaviour must live in PeripheralDevice.
  private final Provider<BluArmorModel> modelProvider;

  // The only String dependency in the list, so the binding behind this provider alone decides
  // which text becomes the device name.
  private final Provider<String> deviceNameProvider;

  // The Android BluetoothDevice the created PeripheralDevice wraps; the factory never reads or
  // checks it.
  private final Provider<BluetoothDevice> bluetoothDeviceProvider;

  // From here to the speed-dial provider, each field supplies one device-control implementation,
  // and get() resolves all of them on every call, including both DeviceInfoImpl and
  // DeviceInfoHS1Impl and both dialer variants.
  private final Provider<BatteryImpl> batteryProvider;

  private final Provider<DeviceInfoImpl> deviceInfoProvider;

  private final Provider<DeviceInfoHS1Impl> deviceInfoHS1Provider;

  private final Provider<DialerImpl> dialerProvider;

  private final Provider<DialerSpeedDialImpl> dialerSpeedDialProvider;

  private final Provider<MediaPlayerImpl> mediaPlayerProvider;

  private final Provider<OtaSwitchImpl> otaSwitchProvider;

  private final Provider<RideGridImpl> rideGridProvider;

  private final Provider<RideLynkImpl> rideLynkProvider;

  private final Provider<VolumeImpl> volumeProvider;

  private final Provider<VoiceAssistantImpl> voiceAssistantProvider;

  private final Provider<VoiceAnnouncementImpl> voiceAnnouncementProvider;

  private final Provider<VoiceNoteRecorderImpl> voiceNoteRecorderProvider;

  private final Provider<SecondPhoneControlSx> secondPhoneProvider;

  private final Provider<SpeedDialImpl> speedDialProvider;

  private final Provider<RawBytesInterfaceImpl> rawBytesInterfaceProvider;

  private final Provider<TestInterfaceImpl> testInterfaceProvider;

  // The four data-source providers feed buddy, ride-grid group, speed-dial and preference data
  // into the device alongside the controls that use them.
  private final Provider<BuddiesDataSource> buddiesDataSourceProvider;

  private final Provider<RideGridGroupDataSource> rideGridGroupDataSourceProvider;

  private final Provider<SpeedDialDataSource> speedDialDataSourceProvider;

  private final Provider<SdkPrefDataSource> sdkPrefDataSourceProvider;

  // Five button-click handlers, one per type, are all constructed and passed on each get() call
  // even though a single device is of one model.
  private final Provider<ButtonClickMWX1Impl> buttonClickMWX1Provider;

  private final Provider<ButtonClickC30Impl> buttonClickC30Provider;

  private final Provider<ButtonClickHS1Impl> buttonClickHS1Provider;

  private final Provider<ButtonClickSXImpl> buttonClickSXProvider;

  private final Provider<ButtonClickAHImpl> buttonClickAHProvider;

  // Last argument in every parameter list; keeping it last in the constructor, create, get and
  // newInstance alike keeps the four lists aligned.
  private final Provider<SosImpl> sosProvider;

  // Stores references only and calls no provider, so building the factory creates no dependencies
  // and cannot fail because one of them fails. Every parameter has a distinct type, so swapping
  // two arguments in a call is a compile error rather than a silent mix-up.
  public PeripheralDevice_Factory(Provider<PeripheralApp> peripheralAppProvider,
      Provider<CoroutineScope> uiCoroutineScopeProvider, Provider<BluArmorModel> modelProvider,
      Provider<String> deviceNameProvider, Provider<BluetoothDevice> bluetoothDeviceProvider,
      Provider<BatteryImpl> batteryProvider, Provider<DeviceInfoImpl> deviceInfoProvider,
      Provider<DeviceInfoHS1Impl> deviceInfoHS1Provider, Provider<DialerImpl> dialerProvider,
      Provider<DialerSpeedDialImpl> dialerSpeedDialProvider,
      Provider<MediaPlayerImpl> mediaPlayerProvider, Provider<OtaSwitchImpl> otaSwitchProvider,
      Provider<RideGridImpl> rideGridProvider, Provider<RideLynkImpl> rideLynkProvider,
      Provider<VolumeImpl> volumeProvider, Provider<VoiceAssistantImpl> voiceAssistantProvider,
      Provider<VoiceAnnouncementImpl> voiceAnnouncementProvider,
      Provider<VoiceNoteRecorderImpl> voiceNoteRecorderProvider,
      Provider<SecondPhoneControlSx> secondPhoneProvider, Provider<SpeedDialImpl> speedDialProvider,
      Provider<RawBytesInterfaceImpl> rawBytesInterfaceProvider,
      Provider<TestInterfaceImpl> testInterfaceProvider,
      Provider<BuddiesDataSource> buddiesDataSourceProvider,
      Provider<RideGridGroupDataSource> rideGridGroupDataSourceProvider,
      Provider<SpeedDialDataSource> speedDialDataSourceProvider,
      Provider<SdkPrefDataSource> sdkPrefDataSourceProvider,
      Provider<ButtonClickMWX1Impl> buttonClickMWX1Provider,
      Provider<ButtonClickC30Impl> buttonClickC30Provider,
      Provider<ButtonClickHS1Impl> buttonClickHS1Provider,
      Provider<ButtonClickSXImpl> buttonClickSXProvider,
      Provider<ButtonClickAHImpl> buttonClickAHProvider, Provider<SosImpl> sosProvider) {
    // The assignments follow the parameter order exactly; get() reads the fields in that same
    // order.
    this.peripheralAppProvider = peripheralAppProvider;
    this.uiCoroutineScopeProvider = uiCoroutineScopeProvider;
    this.modelProvider = modelProvider;
    this.deviceNameProvider = deviceNameProvider;
    this.bluetoothDeviceProvider = bluetoothDeviceProvider;
    this.batteryProvider = batteryProvider;
    this.deviceInfoProvider = deviceInfoProvider;
    this.deviceInfoHS1Provider = deviceInfoHS1Provider;
    this.dialerProvider = dialerProvider;
    this.dialerSpeedDialProvider = dialerSpeedDialProvider;
    this.mediaPlayerProvider = mediaPlayerProvider;
    this.otaSwitchProvider = otaSwitchProvider;
    this.rideGridProvider = rideGridProvider;
    this.rideLynkProvider = rideLynkProvider;
    this.volumeProvider = volumeProvider;
    this.voiceAssistantProvider = voiceAssistantProvider;
    this.voiceAnnouncementProvider = voiceAnnouncementProvider;
    this.voiceNoteRecorderProvider = voiceNoteRecorderProvider;
    this.secondPhoneProvider = secondPhoneProvider;
    this.speedDialProvider = speedDialProvider;
    this.rawBytesInterfaceProvider = rawBytesInterfaceProvider;
    this.testInterfaceProvider = testInterfaceProvider;
    this.buddiesDataSourceProvider = buddiesDataSourceProvider;
    this.rideGridGroupDataSourceProvider = rideGridGroupDataSourceProvider;
    this.speedDialDataSourceProvider = speedDialDataSourceProvider;
    this.sdkPrefDataSourceProvider = sdkPrefDataSourceProvider;
    this.buttonClickMWX1Provider = buttonClickMWX1Provider;
    this.buttonClickC30Provider = buttonClickC30Provider;
    this.buttonClickHS1Provider = buttonClickHS1Provider;
    this.buttonClickSXProvider = buttonClickSXProvider;
    this.buttonClickAHProvider = buttonClickAHProvider;
    this.sosProvider = sosProvider;
  }

  // Implements Factory, so any code holding a Provider<PeripheralDevice> can call get() on this
  // object.
  @Override
  public PeripheralDevice get() {
    // Java evaluates the arguments left to right, so the providers run from peripheralAppProvider
    // to sosProvider; if one throws, the later ones are never asked and no device is built.
    return newInstance(peripheralAppProvider.get(), uiCoroutineScopeProvider.get(), modelProvider.get(), deviceNameProvider.get(), bluetoothDeviceProvider.get(), batteryProvider.get(), deviceInfoProvider.get(), deviceInfoHS1Provider.get(), dialerProvider.get(), dialerSpeedDialProvider.get(), mediaPlayerProvider.get(), otaSwitchProvider.get(), rideGridProvider.get(), rideLynkProvider.get(), volumeProvider.get(), voiceAssistantProvider.get(), voiceAnnouncementProvider.get(), voiceNoteRecorderProvider.get(), secondPhoneProvider.get(), speedDialProvider.get(), rawBytesInterfaceProvider.get(), testInterfaceProvider.get(), buddiesDataSourceProvider.get(), rideGridGroupDataSourceProvider.get(), speedDialDataSourceProvider.get(), sdkPrefDataSourceProvider.get(), buttonClickMWX1Provider.get(), buttonClickC30Provider.get(), buttonClickHS1Provider.get(), buttonClickSXProvider.get(), buttonClickAHProvider.get(), sosProvider.get());
  }

  // Static entry point that does the same as the constructor and returns a new factory on every
  // call, so callers wanting one shared factory must keep the result themselves.
  public static PeripheralDevice_Factory create(
      Provider<PeripheralApp> peripheralAppProvider,
      Provider<CoroutineScope> uiCoroutineScopeProvider, Provider<BluArmorModel> modelProvider,
      Provider<String> deviceNameProvider, Provider<BluetoothDevice> bluetoothDeviceProvider,
      Provider<BatteryImpl> batteryProvider, Provider<DeviceInfoImpl> deviceInfoProvider,
      Provider<DeviceInfoHS1Impl> deviceInfoHS1Provider, Provider<DialerImpl> dialerProvider,
      Provider<DialerSpeedDialImpl> dialerSpeedDialProvider,
      Provider<MediaPlayerImpl> mediaPlayerProvider, Provider<OtaSwitchImpl> otaSwitchProvider,
      Provider<RideGridImpl> rideGridProvider, Provider<RideLynkImpl> rideLynkProvider,
      Provider<VolumeImpl> volumeProvider, Provider<VoiceAssistantImpl> voiceAssistantProvider,
      Provider<VoiceAnnouncementImpl> voiceAnnouncementProvider,
      Provider<VoiceNoteRecorderImpl> voiceNoteRecorderProvider,
      Provider<SecondPhoneControlSx> secondPhoneProvider,
      Provider<SpeedDialImpl> speedDialProvider,
      Provider<RawBytesInterfaceImpl> rawBytesInterfaceProvider,
      Provider<TestInterfaceImpl> testInterfaceProvider,
      Provider<BuddiesDataSource> buddiesDataSourceProvider,
      Provider<RideGridGroupDataSource> rideGridGroupDataSourceProvider,
      Provider<SpeedDialDataSource> speedDialDataSourceProvider,
      Provider<SdkPrefDataSource> sdkPrefDataSourceProvider,
      Provider<ButtonClickMWX1Impl> buttonClickMWX1Provider,
      Provider<ButtonClickC30Impl> buttonClickC30Provider,
      Provider<ButtonClickHS1Impl> buttonClickHS1Provider,
      Provider<ButtonClickSXImpl> buttonClickSXProvider,
      Provider<ButtonClickAHImpl> buttonClickAHProvider, Provider<SosImpl> sosProvider) {
    // Forwards the 32 providers unchanged and in the same order to the private-field constructor.
    return new PeripheralDevice_Factory(peripheralAppProvider, uiCoroutineScopeProvider, modelProvider, deviceNameProvider, bluetoothDeviceProvider, batteryProvider, deviceInfoProvider, deviceInfoHS1Provider, dialerProvider, dialerSpeedDialProvider, mediaPlayerProvider, otaSwitchProvider, rideGridProvider, rideLynkProvider, volumeProvider, voiceAssistantProvider, voiceAnnouncementProvider, voiceNoteRecorderProvider, secondPhoneProvider, speedDialProvider, rawBytesInterfaceProvider, testInterfaceProvider, buddiesDataSourceProvider, rideGridGroupDataSourceProvider, speedDialDataSourceProvider, sdkPrefDataSourceProvider, buttonClickMWX1Provider, buttonClickC30Provider, buttonClickHS1Provider, buttonClickSXProvider, buttonClickAHProvider, sosProvider);
  }

  // Lets a caller that already holds every dependency build a device directly, skipping the
  // providers. get() also routes through here, so PeripheralDevice is constructed in one place
  // only.
  public static PeripheralDevice newInstance(PeripheralApp peripheralApp,
      CoroutineScope uiCoroutineScope, BluArmorModel model, String deviceName,
      BluetoothDevice bluetoothDevice, BatteryImpl battery, DeviceInfoImpl deviceInfo,
      DeviceInfoHS1Impl deviceInfoHS1, DialerImpl dialer, DialerSpeedDialImpl dialerSpeedDial,
      MediaPlayerImpl mediaPlayer, OtaSwitchImpl otaSwitch, RideGridImpl rideGrid,
      RideLynkImpl rideLynk, VolumeImpl volume, VoiceAssistantImpl voiceAssistant,
      VoiceAnnouncementImpl voiceAnnouncement, VoiceNoteRecorderImpl voiceNoteRecorder,
      SecondPhoneControlSx secondPhone, SpeedDialImpl speedDial,
      RawBytesInterfaceImpl rawBytesInterface, TestInterfaceImpl testInterface,
      BuddiesDataSource buddiesDataSource, RideGridGroupDataSource rideGridGroupDataSource,
      SpeedDialDataSource speedDialDataSource, SdkPrefDataSource sdkPrefDataSource,
      ButtonClickMWX1Impl buttonClickMWX1, ButtonClickC30Impl buttonClickC30,
      ButtonClickHS1Impl buttonClickHS1, ButtonClickSXImpl buttonClickSX,
      ButtonClickAHImpl buttonClickAH, SosImpl sos) {
    // Arguments go to the PeripheralDevice constructor in parameter order, so any change to that
    // constructor's signature must be mirrored in this list and in the three lists above.
    return new PeripheralDevice(peripheralApp, uiCoroutineScope, model, deviceName, bluetoothDevice, battery, deviceInfo, deviceInfoHS1, dialer, dialerSpeedDial, mediaPlayer, otaSwitch, rideGrid, rideLynk, volume, voiceAssistant, voiceAnnouncement, voiceNoteRecorder, secondPhone, speedDial, rawBytesInterface, testInterface, buddiesDataSource, rideGridGroupDataSource, speedDialDataSource, sdkPrefDataSource, buttonClickMWX1, buttonClickC30, buttonClickHS1, buttonClickSX, buttonClickAH, sos);
  }
}
