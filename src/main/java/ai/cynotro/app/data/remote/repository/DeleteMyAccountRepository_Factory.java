/*
 * Builds DeleteMyAccountRepository from a single ApolloClient provider. Each get() reads the
 * provider and passes the client to newInstance, which calls the constructor.
 */
package ai.cynotro.app.data.remote.repository;

import com.apollographql.apollo.ApolloClient;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class DeleteMyAccountRepository_Factory implements Factory<DeleteMyAccountRepository> {
  private final Provider<ApolloClient> apolloClientProvider;

  private DeleteMyAccountRepository_Factory(Provider<ApolloClient> apolloClientProvider) {
    this.apolloClientProvider = apolloClientProvider;
  }

  /**
   * No repository is kept between calls, so every call builds a new one.
   */
  @Override
  public DeleteMyAccountRepository get() {
    return newInstance(apolloClientProvider.get());
  }

  public static DeleteMyAccountRepository_Factory create(
      Provider<ApolloClient> apolloClientProvider) {
    return new DeleteMyAccountRepository_Factory(apolloClientProvider);
  }

  /**
   * Builds the repository straight from an existing ApolloClient, without a provider.
   */
  public static DeleteMyAccountRepository newInstance(ApolloClient apolloClient) {
    return new DeleteMyAccountRepository(apolloClient);
  }
}
