/*
 * Builds OtaDataSource objects for Dagger from five dependencies: preference storage, a local file
 * helper, remote config, Firebase Storage access and a BluArmorModel. Each is held behind its own
 * provider from construction and is not resolved until get() runs. get() then passes all five
 * values through newInstance to the OtaDataSource constructor in a fixed order. Every call creates
 * a new OtaDataSource.
 */
package com.zalnelia.bluconnect.data;

import com.zalnelia.bluconnect.BluArmorModel;
import com.zalnelia.bluconnect.data.repository.local.file.OtaFile;
import com.zalnelia.bluconnect.data.repository.local.sharedpref.OtaPrefs;
import com.zalnelia.bluconnect.data.repository.remote.config.OtaRemoteConfig;
import com.zalnelia.bluconnect.data.repository.remote.storage.OtaFirebaseStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OtaDataSource_Factory implements Factory<OtaDataSource> {
  private final Provider<OtaPrefs> otaPrefsProvider;

  private final Provider<OtaFile> otaFileProvider;

  private final Provider<OtaRemoteConfig> otaRemoteConfigProvider;

  private final Provider<OtaFirebaseStorage> otaFirebaseStorageProvider;

  // The same BluArmorModel type is also injected into StmBinaryStreamV2, so both objects get their
  // model from this kind of binding.
  private final Provider<BluArmorModel> bluArmorModelProvider;

  public OtaDataSource_Factory(Provider<OtaPrefs> otaPrefsProvider,
      Provider<OtaFile> otaFileProvider, Provider<OtaRemoteConfig> otaRemoteConfigProvider,
      Provider<OtaFirebaseStorage> otaFirebaseStorageProvider,
      Provider<BluArmorModel> bluArmorModelProvider) {
    this.otaPrefsProvider = otaPrefsProvider;
    this.otaFileProvider = otaFileProvider;
    this.otaRemoteConfigProvider = otaRemoteConfigProvider;
    this.otaFirebaseStorageProvider = otaFirebaseStorageProvider;
    this.bluArmorModelProvider = bluArmorModelProvider;
  }

  @Override
  public OtaDataSource get() {
    // The providers are resolved left to right: prefs, file, remote config, storage, model. If one
    // throws, the providers after it are never asked.
    return newInstance(otaPrefsProvider.get(), otaFileProvider.get(), otaRemoteConfigProvider.get(), otaFirebaseStorageProvider.get(), bluArmorModelProvider.get());
  }

  public static OtaDataSource_Factory create(Provider<OtaPrefs> otaPrefsProvider,
      Provider<OtaFile> otaFileProvider, Provider<OtaRemoteConfig> otaRemoteConfigProvider,
      Provider<OtaFirebaseStorage> otaFirebaseStorageProvider,
      Provider<BluArmorModel> bluArmorModelProvider) {
    return new OtaDataSource_Factory(otaPrefsProvider, otaFileProvider, otaRemoteConfigProvider, otaFirebaseStorageProvider, bluArmorModelProvider);
  }

  // The five parameters match the OtaDataSource constructor order, and get() depends on that
  // order.
  public static OtaDataSource newInstance(OtaPrefs otaPrefs, OtaFile otaFile,
      OtaRemoteConfig otaRemoteConfig, OtaFirebaseStorage otaFirebaseStorage,
      BluArmorModel bluArmorModel) {
    return new OtaDataSource(otaPrefs, otaFile, otaRemoteConfig, otaFirebaseStorage, bluArmorModel);
  }
}
