/*
 * Builds SettingsViewModel objects for Dagger from five stored providers: the Supabase client, the
 * account-deletion, plan-info and sign-out use cases, and the settings analytics helper. create()
 * only records the providers, and get() resolves all five and builds a view model. newInstance
 * builds one from dependencies the caller already holds.
 */
package ai.cynotro.app.feature.camera.ui.settings;

import ai.cynotro.app.data.usecase.GetPlanInfoUseCase;
import ai.cynotro.app.data.usecase.SignOutUseCase;
import ai.cynotro.app.feature.camera.domain.usecase.DeleteAccountUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.github.jan.supabase.SupabaseClient;

public final class SettingsViewModel_Factory implements Factory<SettingsViewModel> {
  private final Provider<SupabaseClient> supabaseClientProvider;

  private final Provider<DeleteAccountUseCase> deleteAccountUseCaseProvider;

  private final Provider<GetPlanInfoUseCase> getPlanInfoUseCaseProvider;

  /**
   * Supplies the SignOutUseCase, and the name singOutUseCaseProvider is used the same way in the
   * constructor, create() and the parameters of newInstance.
   */
  private final Provider<SignOutUseCase> singOutUseCaseProvider;

  private final Provider<SettingsAnalyticsHelper> analyticsHelperProvider;

  /**
   * The constructor is private, so create() is the only way to obtain this factory.
   */
  private SettingsViewModel_Factory(Provider<SupabaseClient> supabaseClientProvider,
      Provider<DeleteAccountUseCase> deleteAccountUseCaseProvider,
      Provider<GetPlanInfoUseCase> getPlanInfoUseCaseProvider,
      Provider<SignOutUseCase> singOutUseCaseProvider,
      Provider<SettingsAnalyticsHelper> analyticsHelperProvider) {
    this.supabaseClientProvider = supabaseClientProvider;
    this.deleteAccountUseCaseProvider = deleteAccountUseCaseProvider;
    this.getPlanInfoUseCaseProvider = getPlanInfoUseCaseProvider;
    this.singOutUseCaseProvider = singOutUseCaseProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  @Override
  public SettingsViewModel get() {
    // Providers are resolved in declaration order, from the Supabase client first to the analytics
    // helper last. Their results are passed by position, in the same order that newInstance and
    // the SettingsViewModel constructor declare.
    return newInstance(supabaseClientProvider.get(), deleteAccountUseCaseProvider.get(), getPlanInfoUseCaseProvider.get(), singOutUseCaseProvider.get(), analyticsHelperProvider.get());
  }

  public static SettingsViewModel_Factory create(Provider<SupabaseClient> supabaseClientProvider,
      Provider<DeleteAccountUseCase> deleteAccountUseCaseProvider,
      Provider<GetPlanInfoUseCase> getPlanInfoUseCaseProvider,
      Provider<SignOutUseCase> singOutUseCaseProvider,
      Provider<SettingsAnalyticsHelper> analyticsHelperProvider) {
    return new SettingsViewModel_Factory(supabaseClientProvider, deleteAccountUseCaseProvider, getPlanInfoUseCaseProvider, singOutUseCaseProvider, analyticsHelperProvider);
  }

  public static SettingsViewModel newInstance(SupabaseClient supabaseClient,
      DeleteAccountUseCase deleteAccountUseCase, GetPlanInfoUseCase getPlanInfoUseCase,
      SignOutUseCase singOutUseCase, SettingsAnalyticsHelper analyticsHelper) {
    // Each call makes a new SettingsViewModel, and this class caches no instance.
    return new SettingsViewModel(supabaseClient, deleteAccountUseCase, getPlanInfoUseCase, singOutUseCase, analyticsHelper);
  }
}
