/*
 * Builds AppGlobalRepository from three dependencies: an ApolloClient for GraphQL calls, a
 * SupabaseClient and an AppGlobalPrefDataStore. The factory keeps one Provider for each and, on
 * get(), reads them in constructor order and passes the results to newInstance. create() is the
 * entry point the dependency graph uses, and newInstance builds the repository from values already
 * at hand.
 */
package ai.cynotro.app.data.remote.repository;

import ai.cynotro.app.core.datastore.AppGlobalPrefDataStore;

import com.apollographql.apollo.ApolloClient;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.github.jan.supabase.SupabaseClient;

public final class AppGlobalRepository_Factory implements Factory<AppGlobalRepository> {
  private final Provider<ApolloClient> apolloClientProvider;

  private final Provider<SupabaseClient> supabaseClientProvider;

  private final Provider<AppGlobalPrefDataStore> appGlobalPrefDataStoreProvider;

  private AppGlobalRepository_Factory(Provider<ApolloClient> apolloClientProvider,
      Provider<SupabaseClient> supabaseClientProvider,
      Provider<AppGlobalPrefDataStore> appGlobalPrefDataStoreProvider) {
    this.apolloClientProvider = apolloClientProvider;
    this.supabaseClientProvider = supabaseClientProvider;
    this.appGlobalPrefDataStoreProvider = appGlobalPrefDataStoreProvider;
  }

  /**
   * All three providers are read again on each call and no repository is kept here, so reuse
   * depends on how the graph scopes AppGlobalRepository.
   */
  @Override
  public AppGlobalRepository get() {
    return newInstance(apolloClientProvider.get(), supabaseClientProvider.get(), appGlobalPrefDataStoreProvider.get());
  }

  public static AppGlobalRepository_Factory create(Provider<ApolloClient> apolloClientProvider,
      Provider<SupabaseClient> supabaseClientProvider,
      Provider<AppGlobalPrefDataStore> appGlobalPrefDataStoreProvider) {
    return new AppGlobalRepository_Factory(apolloClientProvider, supabaseClientProvider, appGlobalPrefDataStoreProvider);
  }

  /**
   * The argument order must match the repository constructor: ApolloClient, then SupabaseClient,
   * then the preference store.
   */
  public static AppGlobalRepository newInstance(ApolloClient apolloClient,
      SupabaseClient supabaseClient, AppGlobalPrefDataStore appGlobalPrefDataStore) {
    return new AppGlobalRepository(apolloClient, supabaseClient, appGlobalPrefDataStore);
  }
}
