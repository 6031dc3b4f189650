/*
 * Builds CreateDownloadUrlRepository from an ApolloClient and a SignOutUseCase. The factory stores
 * one Provider per dependency, get() reads both and passes them to newInstance, and create() is
 * how the graph obtains a factory bound to them.
 */
package ai.cynotro.app.data.remote.repository;

import ai.cynotro.app.data.usecase.SignOutUseCase;

import com.apollographql.apollo.ApolloClient;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CreateDownloadUrlRepository_Factory implements Factory<CreateDownloadUrlRepository> {
  private final Provider<ApolloClient> apolloClientProvider;

  private final Provider<SignOutUseCase> signOutUseCaseProvider;

  private CreateDownloadUrlRepository_Factory(Provider<ApolloClient> apolloClientProvider,
      Provider<SignOutUseCase> signOutUseCaseProvider) {
    this.apolloClientProvider = apolloClientProvider;
    this.signOutUseCaseProvider = signOutUseCaseProvider;
  }

  /**
   * Called whenever the graph needs the repository; each call reads both providers and builds a
   * new instance.
   */
  @Override
  public CreateDownloadUrlRepository get() {
    return newInstance(apolloClientProvider.get(), signOutUseCaseProvider.get());
  }

  public static CreateDownloadUrlRepository_Factory create(
      Provider<ApolloClient> apolloClientProvider,
      Provider<SignOutUseCase> signOutUseCaseProvider) {
    return new CreateDownloadUrlRepository_Factory(apolloClientProvider, signOutUseCaseProvider);
  }

  /**
   * Lets code that already holds the client and use case build the repository without providers.
   */
  public static CreateDownloadUrlRepository newInstance(ApolloClient apolloClient,
      SignOutUseCase signOutUseCase) {
    return new CreateDownloadUrlRepository(apolloClient, signOutUseCase);
  }
}
