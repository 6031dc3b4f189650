/*
 * Builds HomeChatMessagesRepository from an ApolloClient and a SignOutUseCase. The factory keeps a
 * Provider for each. get() reads both and passes them to newInstance in constructor order, while
 * create() returns a factory bound to the given providers for the graph.
 */
package ai.cynotro.app.data.remote.repository;

import ai.cynotro.app.data.usecase.SignOutUseCase;

import com.apollographql.apollo.ApolloClient;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class HomeChatMessagesRepository_Factory implements Factory<HomeChatMessagesRepository> {
  private final Provider<ApolloClient> apolloClientProvider;

  private final Provider<SignOutUseCase> signOutUseCaseProvider;

  private HomeChatMessagesRepository_Factory(Provider<ApolloClient> apolloClientProvider,
      Provider<SignOutUseCase> signOutUseCaseProvider) {
    this.apolloClientProvider = apolloClientProvider;
    this.signOutUseCaseProvider = signOutUseCaseProvider;
  }

  /**
   * Both providers are read again on every call, so each call yields a distinct repository; client
   * sharing depends on provider scope.
   */
  @Override
  public HomeChatMessagesRepository get() {
    return newInstance(apolloClientProvider.get(), signOutUseCaseProvider.get());
  }

  public static HomeChatMessagesRepository_Factory create(
      Provider<ApolloClient> apolloClientProvider,
      Provider<SignOutUseCase> signOutUseCaseProvider) {
    return new HomeChatMessagesRepository_Factory(apolloClientProvider, signOutUseCaseProvider);
  }

  /**
   * Builds the repository from a client and use case already in hand.
   */
  public static HomeChatMessagesRepository newInstance(ApolloClient apolloClient,
      SignOutUseCase signOutUseCase) {
    return new HomeChatMessagesRepository(apolloClient, signOutUseCase);
  }
}
