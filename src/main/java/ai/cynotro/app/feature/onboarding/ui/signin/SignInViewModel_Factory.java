/*
 * Builds SignInViewModel instances for dependency injection from seven providers: the Supabase
 * client, onboarding and settings repositories, quota repository, onboarding preferences,
 * user-identification analytics and the experiment provider. get resolves every provider and hands
 * the values to newInstance, which calls the constructor, while create wraps a set of providers in
 * a new factory. The argument order in get, create and newInstance follows the constructor's
 * parameter order; because every parameter type is distinct, a mismatched order fails to compile
 * rather than miswiring a dependency.
 */
package ai.cynotro.app.feature.onboarding.ui.signin;

import ai.cynotro.app.core.analytics.IdentifyUserAnalyticsHelper;
import ai.cynotro.app.core.utilities.experiment.DarklyExperimentProvider;
import ai.cynotro.app.data.remote.repository.UpdateOnBoardingDataRepository;
import ai.cynotro.app.data.remote.repository.UpdateUserSettingsRepository;
import ai.cynotro.app.data.remote.repository.UserQuotaRepository;
import ai.cynotro.app.data.storage.OnBoardingPrefDataStore;

import dagger.internal.Factory;

import io.github.jan.supabase.SupabaseClient;

import javax.inject.Provider;

public final class SignInViewModel_Factory implements Factory<SignInViewModel> {
  /**
   * Fields hold providers rather than resolved objects, so nothing is created until get runs.
   */
  private final Provider<SupabaseClient> supabaseClientProvider;

  private final Provider<UpdateOnBoardingDataRepository> updateOnBoardingDataRepositoryProvider;

  private final Provider<OnBoardingPrefDataStore> onBoardingPrefDataStoreProvider;

  private final Provider<IdentifyUserAnalyticsHelper> identifyUserAnalyticsHelperProvider;

  private final Provider<UpdateUserSettingsRepository> updateUserSettingsRepositoryProvider;

  private final Provider<UserQuotaRepository> userQuotaRepositoryProvider;

  private final Provider<DarklyExperimentProvider> experimentProvider;

  public SignInViewModel_Factory(Provider<SupabaseClient> supabaseClientProvider,
      Provider<UpdateOnBoardingDataRepository> updateOnBoardingDataRepositoryProvider,
      Provider<OnBoardingPrefDataStore> onBoardingPrefDataStoreProvider,
      Provider<IdentifyUserAnalyticsHelper> identifyUserAnalyticsHelperProvider,
      Provider<UpdateUserSettingsRepository> updateUserSettingsRepositoryProvider,
      Provider<UserQuotaRepository> userQuotaRepositoryProvider,
      Provider<DarklyExperimentProvider> experimentProvider) {
    // The constructor only stores the seven references and resolves none of them.
    this.supabaseClientProvider = supabaseClientProvider;
    this.updateOnBoardingDataRepositoryProvider = updateOnBoardingDataRepositoryProvider;
    this.onBoardingPrefDataStoreProvider = onBoardingPrefDataStoreProvider;
    this.identifyUserAnalyticsHelperProvider = identifyUserAnalyticsHelperProvider;
    this.updateUserSettingsRepositoryProvider = updateUserSettingsRepositoryProvider;
    this.userQuotaRepositoryProvider = userQuotaRepositoryProvider;
    this.experimentProvider = experimentProvider;
  }

  @Override
  public SignInViewModel get() {
    // Java evaluates arguments left to right, so the providers are resolved in constructor order
    // on every call, each call yielding a new view model; if any provider throws, the ones after
    // it are never asked and no view model is built.
    return newInstance(supabaseClientProvider.get(), updateOnBoardingDataRepositoryProvider.get(), onBoardingPrefDataStoreProvider.get(), identifyUserAnalyticsHelperProvider.get(), updateUserSettingsRepositoryProvider.get(), userQuotaRepositoryProvider.get(), experimentProvider.get());
  }

  public static SignInViewModel_Factory create(Provider<SupabaseClient> supabaseClientProvider,
      Provider<UpdateOnBoardingDataRepository> updateOnBoardingDataRepositoryProvider,
      Provider<OnBoardingPrefDataStore> onBoardingPrefDataStoreProvider,
      Provider<IdentifyUserAnalyticsHelper> identifyUserAnalyticsHelperProvider,
      Provider<UpdateUserSettingsRepository> updateUserSettingsRepositoryProvider,
      Provider<UserQuotaRepository> userQuotaRepositoryProvider,
      Provider<DarklyExperimentProvider> experimentProvider) {
    // Same as calling the constructor; it gives callers a static entry point that takes the
    // providers in the same order.
    return new SignInViewModel_Factory(supabaseClientProvider, updateOnBoardingDataRepositoryProvider, onBoardingPrefDataStoreProvider, identifyUserAnalyticsHelperProvider, updateUserSettingsRepositoryProvider, userQuotaRepositoryProvider, experimentProvider);
  }

  public static SignInViewModel newInstance(SupabaseClient supabaseClient,
      UpdateOnBoardingDataRepository updateOnBoardingDataRepository,
      OnBoardingPrefDataStore onBoardingPrefDataStore,
      IdentifyUserAnalyticsHelper identifyUserAnalyticsHelper,
      UpdateUserSettingsRepository updateUserSettingsRepository,
      UserQuotaRepository userQuotaRepository, DarklyExperimentProvider experimentProvider) {
    // Bypasses the providers entirely, so the caller must pass already-built dependencies in
    // constructor order, for example in tests.
    return new SignInViewModel(supabaseClient, updateOnBoardingDataRepository, onBoardingPrefDataStore, identifyUserAnalyticsHelper, updateUserSettingsRepository, userQuotaRepository, experimentProvider);
  }
}
