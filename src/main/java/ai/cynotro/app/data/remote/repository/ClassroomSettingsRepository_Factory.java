/*
 * Supplies ClassroomSettingsRepository instances to Dagger from three providers: an Apollo GraphQL
 * client, a Supabase client and a ClassroomSettingsDataStore. The constructor and create() only
 * keep the providers. get() resolves all three and hands them to newInstance, which is the only
 * place the repository constructor is called.
 */
package ai.cynotro.app.data.remote.repository;

import ai.cynotro.app.core.datastore.ClassroomSettingsDataStore;

import com.apollographql.apollo3.ApolloClient;

import dagger.internal.Factory;

import io.github.jan.supabase.SupabaseClient;

import javax.inject.Provider;

public final class ClassroomSettingsRepository_Factory implements Factory<ClassroomSettingsRepository> {
  private final Provider<ApolloClient> apolloClientProvider;

  private final Provider<SupabaseClient> supabaseClientProvider;

  private final Provider<ClassroomSettingsDataStore> prefDataStoreProvider;

  public ClassroomSettingsRepository_Factory(Provider<ApolloClient> apolloClientProvider,
      Provider<SupabaseClient> supabaseClientProvider,
      Provider<ClassroomSettingsDataStore> prefDataStoreProvider) {
    this.apolloClientProvider = apolloClientProvider;
    this.supabaseClientProvider = supabaseClientProvider;
    this.prefDataStoreProvider = prefDataStoreProvider;
  }

  @Override
  public ClassroomSettingsRepository get() {
    // Java evaluates arguments left to right, so the Apollo client is requested first, then the
    // Supabase client, then the data store, and every call builds a new repository.
    return newInstance(apolloClientProvider.get(), supabaseClientProvider.get(), prefDataStoreProvider.get());
  }

  public static ClassroomSettingsRepository_Factory create(
      Provider<ApolloClient> apolloClientProvider, Provider<SupabaseClient> supabaseClientProvider,
      Provider<ClassroomSettingsDataStore> prefDataStoreProvider) {
    return new ClassroomSettingsRepository_Factory(apolloClientProvider, supabaseClientProvider, prefDataStoreProvider);
  }

  /**
   * The parameter order here must stay the same as in the repository constructor, because the
   * values are passed straight through.
   */
  public static ClassroomSettingsRepository newInstance(ApolloClient apolloClient,
      SupabaseClient supabaseClient, ClassroomSettingsDataStore prefDataStore) {
    return new ClassroomSettingsRepository(apolloClient, supabaseClient, prefDataStore);
  }
}
