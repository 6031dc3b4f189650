/*
 * Builds ConsumeManabieActivationCodeRepository from an ApolloClient and a SupabaseClient. get()
 * reads both providers in constructor order and hands the values to newInstance. create() binds
 * the providers into the factory that the graph keeps and calls.
 */
package ai.cynotro.app.data.remote.repository;

import com.apollographql.apollo.ApolloClient;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.github.jan.supabase.SupabaseClient;

public final class ConsumeManabieActivationCodeRepository_Factory implements Factory<ConsumeManabieActivationCodeRepository> {
  private final Provider<ApolloClient> apolloClientProvider;

  private final Provider<SupabaseClient> supabaseClientProvider;

  private ConsumeManabieActivationCodeRepository_Factory(
      Provider<ApolloClient> apolloClientProvider,
      Provider<SupabaseClient> supabaseClientProvider) {
    this.apolloClientProvider = apolloClientProvider;
    this.supabaseClientProvider = supabaseClientProvider;
  }

  /**
   * Each call makes a new repository; the clients it receives are shared only if their providers
   * return the same instances.
   */
  @Override
  public ConsumeManabieActivationCodeRepository get() {
    return newInstance(apolloClientProvider.get(), supabaseClientProvider.get());
  }

  public static ConsumeManabieActivationCodeRepository_Factory create(
      Provider<ApolloClient> apolloClientProvider,
      Provider<SupabaseClient> supabaseClientProvider) {
    return new ConsumeManabieActivationCodeRepository_Factory(apolloClientProvider, supabaseClientProvider);
  }

  /**
   * Arguments must follow the constructor order: the ApolloClient first, then the SupabaseClient.
   */
  public static ConsumeManabieActivationCodeRepository newInstance(ApolloClient apolloClient,
      SupabaseClient supabaseClient) {
    return new ConsumeManabieActivationCodeRepository(apolloClient, supabaseClient);
  }
}
