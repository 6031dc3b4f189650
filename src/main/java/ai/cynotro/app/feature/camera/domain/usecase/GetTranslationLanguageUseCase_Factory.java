/*
 * Supplies GetTranslationLanguageUseCase instances to Dagger: create stores a
 * TranslationLanguageRepository provider, and get resolves it and passes the repository to
 * newInstance, which constructs the use case.
 */
package ai.cynotro.app.feature.camera.domain.usecase;

import ai.cynotro.app.feature.camera.domain.repository.TranslationLanguageRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GetTranslationLanguageUseCase_Factory implements Factory<GetTranslationLanguageUseCase> {
  private final Provider<TranslationLanguageRepository> repositoryProvider;

  private GetTranslationLanguageUseCase_Factory(
      Provider<TranslationLanguageRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetTranslationLanguageUseCase get() {
    // No caching happens here, so two calls give two use case objects, even if the provider
    // returns the same repository both times.
    return newInstance(repositoryProvider.get());
  }

  public static GetTranslationLanguageUseCase_Factory create(
      Provider<TranslationLanguageRepository> repositoryProvider) {
    return new GetTranslationLanguageUseCase_Factory(repositoryProvider);
  }

  public static GetTranslationLanguageUseCase newInstance(
      TranslationLanguageRepository repository) {
    return new GetTranslationLanguageUseCase(repository);
  }
}
