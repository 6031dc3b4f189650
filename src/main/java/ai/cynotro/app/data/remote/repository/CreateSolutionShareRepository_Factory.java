/*
 * Builds CreateSolutionShareRepository from one ApolloClient provider. get() reads the provider on
 * each call and passes the client to newInstance, which runs the constructor.
 */
package ai.cynotro.app.data.remote.repository;

import com.apollographql.apollo.ApolloClient;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CreateSolutionShareRepository_Factory implements Factory<CreateSolutionShareRepository> {
  private final Provider<ApolloClient> apolloClientProvider;

  private CreateSolutionShareRepository_Factory(Provider<ApolloClient> apolloClientProvider) {
    this.apolloClientProvider = apolloClientProvider;
  }

  /**
   * Returns a new repository each time, since the factory holds only the provider and no instance.
   */
  @Override
  public CreateSolutionShareRepository get() {
    return newInstance(apolloClientProvider.get());
  }

  public static CreateSolutionShareRepository_Factory create(
      Provider<ApolloClient> apolloClientProvider) {
    return new CreateSolutionShareRepository_Factory(apolloClientProvider);
  }

  /**
   * Builds the repository from an ApolloClient the caller already holds.
   */
  public static CreateSolutionShareRepository newInstance(ApolloClient apolloClient) {
    return new CreateSolutionShareRepository(apolloClient);
  }
}
