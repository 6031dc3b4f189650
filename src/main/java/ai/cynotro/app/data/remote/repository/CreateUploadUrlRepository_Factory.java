/*
 * Builds CreateUploadUrlRepository from an ApolloClient and a SignOutUseCase. get() reads both
 * providers and hands them, in constructor order, to newInstance. create() binds the providers
 * into the factory that the graph calls.
 */
package ai.cynotro.app.data.remote.repository;

import ai.cynotro.app.data.usecase.SignOutUseCase;

import com.apollographql.apollo.ApolloClient;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CreateUploadUrlRepository_Factory implements Factory<CreateUploadUrlRepository> {
  private final Provider<ApolloClient> apolloClientProvider;

  private final Provider<SignOutUseCase> signOutUseCaseProvider;

  private CreateUploadUrlRepository_Factory(Provider<ApolloClient> apolloClientProvider,
      Provider<SignOutUseCase> signOutUseCaseProvider) {
    this.apolloClientProvider = apolloClientProvider;
    this.signOutUseCaseProvider = signOutUseCaseProvider;
  }

  /**
   * Each call reads the providers again and returns a new repository; this factory caches nothing.
   */
  @Override
  public CreateUploadUrlRepository get() {
    return newInstance(apolloClientProvider.get(), signOutUseCaseProvider.get());
  }

  public static CreateUploadUrlRepository_Factory create(
      Provider<ApolloClient> apolloClientProvider,
      Provider<SignOutUseCase> signOutUseCaseProvider) {
    return new CreateUploadUrlRepository_Factory(apolloClientProvider, signOutUseCaseProvider);
  }

  /**
   * Builds the repository directly from dependencies already held, in the constructor's argument
   * order.
   */
  public static CreateUploadUrlRepository newInstance(ApolloClient apolloClient,
      SignOutUseCase signOutUseCase) {
    return new CreateUploadUrlRepository(apolloClient, signOutUseCase);
  }
}
