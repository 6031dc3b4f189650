/*
 * Builds SolutionChatMessagesDataSource objects from three providers: a solution id, an
 * ApolloClient and a SignOutUseCase. get() reads them in that order, which matches the
 * constructor, and passes the values to newInstance. create() is how the graph gets a factory
 * bound to the three providers.
 */
package ai.cynotro.app.data.remote.datasource;

import ai.cynotro.app.data.usecase.SignOutUseCase;

import com.apollographql.apollo.ApolloClient;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SolutionChatMessagesDataSource_Factory implements Factory<SolutionChatMessagesDataSource> {
  /**
   * Holds a boxed Integer, but newInstance takes an int, so a null from this provider throws
   * NullPointerException when it is unboxed in get().
   */
  private final Provider<Integer> solutionIdProvider;

  private final Provider<ApolloClient> apolloClientProvider;

  private final Provider<SignOutUseCase> signOutUseCaseProvider;

  private SolutionChatMessagesDataSource_Factory(Provider<Integer> solutionIdProvider,
      Provider<ApolloClient> apolloClientProvider,
      Provider<SignOutUseCase> signOutUseCaseProvider) {
    this.solutionIdProvider = solutionIdProvider;
    this.apolloClientProvider = apolloClientProvider;
    this.signOutUseCaseProvider = signOutUseCaseProvider;
  }

  /**
   * Every call reads the id provider again, so a provider that returns a different id yields a
   * data source for that solution.
   */
  @Override
  public SolutionChatMessagesDataSource get() {
    return newInstance(solutionIdProvider.get(), apolloClientProvider.get(), signOutUseCaseProvider.get());
  }

  public static SolutionChatMessagesDataSource_Factory create(
      Provider<Integer> solutionIdProvider, Provider<ApolloClient> apolloClientProvider,
      Provider<SignOutUseCase> signOutUseCaseProvider) {
    return new SolutionChatMessagesDataSource_Factory(solutionIdProvider, apolloClientProvider, signOutUseCaseProvider);
  }

  public static SolutionChatMessagesDataSource newInstance(int solutionId,
      ApolloClient apolloClient, SignOutUseCase signOutUseCase) {
    return new SolutionChatMessagesDataSource(solutionId, apolloClient, signOutUseCase);
  }
}
