/*
 * Supplies DeleteAccountUseCase instances to Dagger from four dependencies: the account deletion
 * repository, the user quota repository, the onboarding preference store and a Supabase client.
 * The factory holds one provider for each, resolves all four in get, and hands them to
 * newInstance, which passes them to the use case constructor in the same order.
 */
package ai.cynotro.app.feature.camera.domain.usecase;

import ai.cynotro.app.core.datastore.OnBoardingPrefDataStore;
import ai.cynotro.app.data.remote.repository.DeleteMyAccountRepository;
import ai.cynotro.app.data.remote.repository.UserQuotaRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.github.jan.supabase.SupabaseClient;

public final class DeleteAccountUseCase_Factory implements Factory<DeleteAccountUseCase> {
  private final Provider<DeleteMyAccountRepository> repositoryProvider;

  private final Provider<UserQuotaRepository> userQuotaRepositoryProvider;

  private final Provider<OnBoardingPrefDataStore> onBoardingPrefDataStoreProvider;

  private final Provider<SupabaseClient> supabaseClientProvider;

  /**
   * All four providers are stored unresolved; nothing is fetched until get runs.
   */
  private DeleteAccountUseCase_Factory(Provider<DeleteMyAccountRepository> repositoryProvider,
      Provider<UserQuotaRepository> userQuotaRepositoryProvider,
      Provider<OnBoardingPrefDataStore> onBoardingPrefDataStoreProvider,
      Provider<SupabaseClient> supabaseClientProvider) {
    this.repositoryProvider = repositoryProvider;
    this.userQuotaRepositoryProvider = userQuotaRepositoryProvider;
    this.onBoardingPrefDataStoreProvider = onBoardingPrefDataStoreProvider;
    this.supabaseClientProvider = supabaseClientProvider;
  }

  @Override
  public DeleteAccountUseCase get() {
    // Java evaluates the arguments left to right, so the providers are queried in field order; if
    // one throws, the later ones are never called and no use case is built.
    return newInstance(repositoryProvider.get(), userQuotaRepositoryProvider.get(), onBoardingPrefDataStoreProvider.get(), supabaseClientProvider.get());
  }

  public static DeleteAccountUseCase_Factory create(
      Provider<DeleteMyAccountRepository> repositoryProvider,
      Provider<UserQuotaRepository> userQuotaRepositoryProvider,
      Provider<OnBoardingPrefDataStore> onBoardingPrefDataStoreProvider,
      Provider<SupabaseClient> supabaseClientProvider) {
    return new DeleteAccountUseCase_Factory(repositoryProvider, userQuotaRepositoryProvider, onBoardingPrefDataStoreProvider, supabaseClientProvider);
  }

  public static DeleteAccountUseCase newInstance(DeleteMyAccountRepository repository,
      UserQuotaRepository userQuotaRepository, OnBoardingPrefDataStore onBoardingPrefDataStore,
      SupabaseClient supabaseClient) {
    return new DeleteAccountUseCase(repository, userQuotaRepository, onBoardingPrefDataStore, supabaseClient);
  }
}
