/*
 * Builds ConsumeReferralCodeRepository from an ApolloClient and a SignOutUseCase. The factory
 * keeps a Provider for each, and get() reads both and passes them to newInstance, which calls the
 * constructor. create() returns a factory bound to the given providers for use by the graph.
 */
package ai.cynotro.app.data.remote.repository;

import ai.cynotro.app.data.usecase.SignOutUseCase;

import com.apollographql.apollo.ApolloClient;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ConsumeReferralCodeRepository_Factory implements Factory<ConsumeReferralCodeRepository> {
  private final Provider<ApolloClient> apolloClientProvider;

  private final Provider<SignOutUseCase> signOutUseCaseProvider;

  private ConsumeReferralCodeRepository_Factory(Provider<ApolloClient> apolloClientProvider,
      Provider<SignOutUseCase> signOutUseCaseProvider) {
    this.apolloClientProvider = apolloClientProvider;
    this.signOutUseCaseProvider = signOutUseCaseProvider;
  }

  /**
   * The providers are read anew on every call and no result is cached, so each call returns a
   * separate repository.
   */
  @Override
  public ConsumeReferralCodeRepository get() {
    return newInstance(apolloClientProvider.get(), signOutUseCaseProvider.get());
  }

  public static ConsumeReferralCodeRepository_Factory create(
      Provider<ApolloClient> apolloClientProvider,
      Provider<SignOutUseCase> signOutUseCaseProvider) {
    return new ConsumeReferralCodeRepository_Factory(apolloClientProvider, signOutUseCaseProvider);
  }

  /**
   * Builds the repository directly from a client and a sign-out use case the caller already holds.
   */
  public static ConsumeReferralCodeRepository newInstance(ApolloClient apolloClient,
      SignOutUseCase signOutUseCase) {
    return new ConsumeReferralCodeRepository(apolloClient, signOutUseCase);
  }
}
