/*
 * Builds ManabieSignInViewModel instances from eight providers: the Supabase client, the
 * saved-state handle, analytics user identification, user-settings updates, activation-code
 * consumption, launch preferences held in a data store, the assertion manager and sign-out. create
 * captures the providers without resolving any of them. Each get() resolves all eight and passes
 * the values to newInstance, which calls the view model constructor in the same order. The stored
 * providers are the only state, so one factory can produce many view models.
 */
package ai.cynotro.app.feature.signin.ui.manabiesignin;

import ai.cynotro.app.core.analytics.IdentifyUserAnalyticsHelper;
import ai.cynotro.app.data.remote.repository.ConsumeManabieActivationCodeRepository;
import ai.cynotro.app.data.remote.repository.UpdateUserSettingsRepository;
import ai.cynotro.app.data.storage.AppLaunchPrefDataStore;
import ai.cynotro.app.data.usecase.ManabieAssertionManager;
import ai.cynotro.app.data.usecase.SignOutUseCase;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.github.jan.supabase.SupabaseClient;

public final class ManabieSignInViewModel_Factory implements Factory<ManabieSignInViewModel> {
  private final Provider<SupabaseClient> supabaseClientProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<IdentifyUserAnalyticsHelper> identifyUserAnalyticsHelperProvider;

  private final Provider<UpdateUserSettingsRepository> updateUserSettingsRepositoryProvider;

  private final Provider<ConsumeManabieActivationCodeRepository> consumeManabieActivationCodeRepositoryProvider;

  private final Provider<AppLaunchPrefDataStore> appLaunchPrefDataStoreProvider;

  private final Provider<ManabieAssertionManager> manabieAssertionManagerProvider;

  private final Provider<SignOutUseCase> signOutUseCaseProvider;

  /**
   * Private, so instances come only through create. The providers are kept exactly as given and
   * none is asked for a value here, so no dependency is requested until get() runs.
   */
  private ManabieSignInViewModel_Factory(Provider<SupabaseClient> supabaseClientProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<IdentifyUserAnalyticsHelper> identifyUserAnalyticsHelperProvider,
      Provider<UpdateUserSettingsRepository> updateUserSettingsRepositoryProvider,
      Provider<ConsumeManabieActivationCodeRepository> consumeManabieActivationCodeRepositoryProvider,
      Provider<AppLaunchPrefDataStore> appLaunchPrefDataStoreProvider,
      Provider<ManabieAssertionManager> manabieAssertionManagerProvider,
      Provider<SignOutUseCase> signOutUseCaseProvider) {
    this.supabaseClientProvider = supabaseClientProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.identifyUserAnalyticsHelperProvider = identifyUserAnalyticsHelperProvider;
    this.updateUserSettingsRepositoryProvider = updateUserSettingsRepositoryProvider;
    this.consumeManabieActivationCodeRepositoryProvider = consumeManabieActivationCodeRepositoryProvider;
    this.appLaunchPrefDataStoreProvider = appLaunchPrefDataStoreProvider;
    this.manabieAssertionManagerProvider = manabieAssertionManagerProvider;
    this.signOutUseCaseProvider = signOutUseCaseProvider;
  }

  @Override
  public ManabieSignInViewModel get() {
    // Resolves the providers left to right in constructor order on every call, and newInstance
    // uses new, so each call builds a fresh view model. All eight parameter types differ, so a
    // mismatch between these arguments and the constructor's parameter order fails to compile
    // rather than silently swapping values.
    return newInstance(supabaseClientProvider.get(), savedStateHandleProvider.get(), identifyUserAnalyticsHelperProvider.get(), updateUserSettingsRepositoryProvider.get(), consumeManabieActivationCodeRepositoryProvider.get(), appLaunchPrefDataStoreProvider.get(), manabieAssertionManagerProvider.get(), signOutUseCaseProvider.get());
  }

  /**
   * Entry point for wiring the factory. It takes the providers in the same order as the private
   * constructor and returns a new factory on each call, unlike the holder-based create used by the
   * dependency-free factories.
   */
  public static ManabieSignInViewModel_Factory create(
      Provider<SupabaseClient> supabaseClientProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<IdentifyUserAnalyticsHelper> identifyUserAnalyticsHelperProvider,
      Provider<UpdateUserSettingsRepository> updateUserSettingsRepositoryProvider,
      Provider<ConsumeManabieActivationCodeRepository> consumeManabieActivationCodeRepositoryProvider,
      Provider<AppLaunchPrefDataStore> appLaunchPrefDataStoreProvider,
      Provider<ManabieAssertionManager> manabieAssertionManagerProvider,
      Provider<SignOutUseCase> signOutUseCaseProvider) {
    return new ManabieSignInViewModel_Factory(supabaseClientProvider, savedStateHandleProvider, identifyUserAnalyticsHelperProvider, updateUserSettingsRepositoryProvider, consumeManabieActivationCodeRepositoryProvider, appLaunchPrefDataStoreProvider, manabieAssertionManagerProvider, signOutUseCaseProvider);
  }

  /**
   * Direct construction path that takes already resolved dependencies. get() delegates here, so
   * the constructor call is written in one place only.
   */
  public static ManabieSignInViewModel newInstance(SupabaseClient supabaseClient,
      SavedStateHandle savedStateHandle,
      IdentifyUserAnalyticsHelper identifyUserAnalyticsHelper,
      UpdateUserSettingsRepository updateUserSettingsRepository,
      ConsumeManabieActivationCodeRepository consumeManabieActivationCodeRepository,
      AppLaunchPrefDataStore appLaunchPrefDataStore,
      ManabieAssertionManager manabieAssertionManager, SignOutUseCase signOutUseCase) {
    return new ManabieSignInViewModel(supabaseClient, savedStateHandle, identifyUserAnalyticsHelper, updateUserSettingsRepository, consumeManabieActivationCodeRepository, appLaunchPrefDataStore, manabieAssertionManager, signOutUseCase);
  }
}
