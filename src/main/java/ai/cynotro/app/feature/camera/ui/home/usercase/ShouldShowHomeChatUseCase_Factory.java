/*
 * Creates ShouldShowHomeChatUseCase for Dagger from a ClassroomSettingsDataStore provider. get()
 * resolves the store and hands it to newInstance, and create() is a static alias for the
 * constructor.
 */
package ai.cynotro.app.feature.camera.ui.home.usercase;

import ai.cynotro.app.core.datastore.ClassroomSettingsDataStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShouldShowHomeChatUseCase_Factory implements Factory<ShouldShowHomeChatUseCase> {
  private final Provider<ClassroomSettingsDataStore> classroomSettingsDataStoreProvider;

  public ShouldShowHomeChatUseCase_Factory(
      Provider<ClassroomSettingsDataStore> classroomSettingsDataStoreProvider) {
    this.classroomSettingsDataStoreProvider = classroomSettingsDataStoreProvider;
  }

  @Override
  public ShouldShowHomeChatUseCase get() {
    // No store is obtained until this call, and each call constructs a separate use case even when
    // the provider returns a shared store.
    return newInstance(classroomSettingsDataStoreProvider.get());
  }

  public static ShouldShowHomeChatUseCase_Factory create(
      Provider<ClassroomSettingsDataStore> classroomSettingsDataStoreProvider) {
    return new ShouldShowHomeChatUseCase_Factory(classroomSettingsDataStoreProvider);
  }

  public static ShouldShowHomeChatUseCase newInstance(
      ClassroomSettingsDataStore classroomSettingsDataStore) {
    return new ShouldShowHomeChatUseCase(classroomSettingsDataStore);
  }
}
