/*
 * Builds AssertManabieUserRepository from a single ApolloClient provider. get() reads the provider
 * on every call and hands the client to newInstance, which calls the constructor.
 */
package ai.cynotro.app.data.remote.repository;

import com.apollographql.apollo.ApolloClient;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AssertManabieUserRepository_Factory implements Factory<AssertManabieUserRepository> {
  private final Provider<ApolloClient> apolloClientProvider;

  private AssertManabieUserRepository_Factory(Provider<ApolloClient> apolloClientProvider) {
    this.apolloClientProvider = apolloClientProvider;
  }

  @Override
  public AssertManabieUserRepository get() {
    return newInstance(apolloClientProvider.get());
  }

  public static AssertManabieUserRepository_Factory create(
      Provider<ApolloClient> apolloClientProvider) {
    return new AssertManabieUserRepository_Factory(apolloClientProvider);
  }

  /**
   * Builds the repository straight from an ApolloClient already held, without going through a
   * provider.
   */
  public static AssertManabieUserRepository newInstance(ApolloClient apolloClient) {
    return new AssertManabieUserRepository(apolloClient);
  }
}
