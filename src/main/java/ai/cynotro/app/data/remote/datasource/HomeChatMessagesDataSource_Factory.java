/*
 * Builds HomeChatMessagesDataSource objects for the dependency graph. The factory keeps one
 * Provider per constructor argument, and each get() call reads both providers and passes the
 * values to newInstance. create() binds the providers into a factory, and newInstance builds the
 * data source from an ApolloClient and a SignOutUseCase the caller already holds.
 */
package ai.cynotro.app.data.remote.datasource;

import ai.cynotro.app.data.usecase.SignOutUseCase;

import com.apollographql.apollo.ApolloClient;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class HomeChatMessagesDataSource_Factory implements Factory<HomeChatMessagesDataSource> {
  private final Provider<ApolloClient> apolloClientProvider;

  private final Provider<SignOutUseCase> signOutUseCaseProvider;

  private HomeChatMessagesDataSource_Factory(Provider<ApolloClient> apolloClientProvider,
      Provider<SignOutUseCase> signOutUseCaseProvider) {
    this.apolloClientProvider = apolloClientProvider;
    this.signOutUseCaseProvider = signOutUseCaseProvider;
  }

  /**
   * Both providers are read on every call and nothing is cached here, so each call returns a new
   * data source; whether the ApolloClient is shared depends on how its provider is scoped.
   */
  @Override
  public HomeChatMessagesDataSource get() {
    return newInstance(apolloClientProvider.get(), signOutUseCaseProvider.get());
  }

  public static HomeChatMessagesDataSource_Factory create(
      Provider<ApolloClient> apolloClientProvider,
      Provider<SignOutUseCase> signOutUseCaseProvider) {
    return new HomeChatMessagesDataSource_Factory(apolloClientProvider, signOutUseCaseProvider);
  }

  public static HomeChatMessagesDataSource newInstance(ApolloClient apolloClient,
      SignOutUseCase signOutUseCase) {
    return new HomeChatMessagesDataSource(apolloClient, signOutUseCase);
  }
}
