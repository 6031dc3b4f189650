/*
 * Builds CheckInRepository from an ApolloClient and a SignOutUseCase, each held behind its own
 * Provider. get() reads both and passes them to newInstance in constructor order, and create()
 * gives the graph a factory bound to the two providers.
 */
package ai.cynotro.app.data.remote.repository;

import ai.cynotro.app.data.usecase.SignOutUseCase;

import com.apollographql.apollo.ApolloClient;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CheckInRepository_Factory implements Factory<CheckInRepository> {
  private final Provider<ApolloClient> apolloClientProvider;

  private final Provider<SignOutUseCase> signOutUseCaseProvider;

  private CheckInRepository_Factory(Provider<ApolloClient> apolloClientProvider,
      Provider<SignOutUseCase> signOutUseCaseProvider) {
    this.apolloClientProvider = apolloClientProvider;
    this.signOutUseCaseProvider = signOutUseCaseProvider;
  }

  /**
   * No instance is kept, so every call yields a new repository built from whatever the providers
   * currently return.
   */
  @Override
  public CheckInRepository get() {
    return newInstance(apolloClientProvider.get(), signOutUseCaseProvider.get());
  }

  public static CheckInRepository_Factory create(Provider<ApolloClient> apolloClientProvider,
      Provider<SignOutUseCase> signOutUseCaseProvider) {
    return new CheckInRepository_Factory(apolloClientProvider, signOutUseCaseProvider);
  }

  public static CheckInRepository newInstance(ApolloClient apolloClient,
      SignOutUseCase signOutUseCase) {
    return new CheckInRepository(apolloClient, signOutUseCase);
  }
}
