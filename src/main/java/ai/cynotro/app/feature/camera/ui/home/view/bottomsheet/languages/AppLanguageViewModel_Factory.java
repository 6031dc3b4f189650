/*
 * Builds AppLanguageViewModel objects for Dagger from two stored providers, one for
 * UpdateUserSettingsRepository and one for the Amplitude analytics client. create() only stores
 * the providers, and nothing is fetched until get() runs. newInstance lets a caller pass
 * dependencies it already holds.
 */
package ai.cynotro.app.feature.camera.ui.home.view.bottomsheet.languages;

import ai.cynotro.app.data.remote.repository.UpdateUserSettingsRepository;

import com.amplitude.android.Amplitude;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AppLanguageViewModel_Factory implements Factory<AppLanguageViewModel> {
  private final Provider<UpdateUserSettingsRepository> updateUserSettingsRepositoryProvider;

  private final Provider<Amplitude> amplitudeProvider;

  private AppLanguageViewModel_Factory(
      Provider<UpdateUserSettingsRepository> updateUserSettingsRepositoryProvider,
      Provider<Amplitude> amplitudeProvider) {
    this.updateUserSettingsRepositoryProvider = updateUserSettingsRepositoryProvider;
    this.amplitudeProvider = amplitudeProvider;
  }

  @Override
  public AppLanguageViewModel get() {
    // Both providers are queried on every call, the repository first. Their results go into a new
    // view model in the order the constructor takes them.
    return newInstance(updateUserSettingsRepositoryProvider.get(), amplitudeProvider.get());
  }

  public static AppLanguageViewModel_Factory create(
      Provider<UpdateUserSettingsRepository> updateUserSettingsRepositoryProvider,
      Provider<Amplitude> amplitudeProvider) {
    return new AppLanguageViewModel_Factory(updateUserSettingsRepositoryProvider, amplitudeProvider);
  }

  public static AppLanguageViewModel newInstance(
      UpdateUserSettingsRepository updateUserSettingsRepository, Amplitude amplitude) {
    return new AppLanguageViewModel(updateUserSettingsRepository, amplitude);
  }
}
