/*
 * Builds ConsumeSnapGiftCodeRepository from an ApolloClient and a SignOutUseCase. get() reads the
 * two providers in constructor order and delegates to newInstance. create() packages the providers
 * into a factory for the dependency graph.
 */
package ai.cynotro.app.data.remote.repository;

import ai.cynotro.app.data.usecase.SignOutUseCase;

import com.apollographql.apollo.ApolloClient;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ConsumeSnapGiftCodeRepository_Factory implements Factory<ConsumeSnapGiftCodeRepository> {
  private final Provider<ApolloClient> apolloClientProvider;

  private final Provider<SignOutUseCase> signOutUseCaseProvider;

  private ConsumeSnapGiftCodeRepository_Factory(Provider<ApolloClient> apolloClientProvider,
      Provider<SignOutUseCase> signOutUseCaseProvider) {
    this.apolloClientProvider = apolloClientProvider;
    this.signOutUseCaseProvider = signOutUseCaseProvider;
  }

  /**
   * Nothing is cached, so each call returns a new repository; sharing of the clients it gets
   * depends on their providers' scopes.
   */
  @Override
  public ConsumeSnapGiftCodeRepository get() {
    return newInstance(apolloClientProvider.get(), signOutUseCaseProvider.get());
  }

  public static ConsumeSnapGiftCodeRepository_Factory create(
      Provider<ApolloClient> apolloClientProvider,
      Provider<SignOutUseCase> signOutUseCaseProvider) {
    return new ConsumeSnapGiftCodeRepository_Factory(apolloClientProvider, signOutUseCaseProvider);
  }

  /**
   * Takes the two dependencies in the same order as the repository constructor.
   */
  public static ConsumeSnapGiftCodeRepository newInstance(ApolloClient apolloClient,
      SignOutUseCase signOutUseCase) {
    return new ConsumeSnapGiftCodeRepository(apolloClient, signOutUseCase);
  }
}
