/*
 * Supplies UpdateTranslationLanguageUseCase instances to Dagger: the single
 * TranslationLanguageRepository provider is resolved inside get, and the repository is passed to
 * newInstance to build the use case.
 */
package ai.cynotro.app.feature.camera.domain.usecase;

import ai.cynotro.app.feature.camera.domain.repository.TranslationLanguageRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class UpdateTranslationLanguageUseCase_Factory implements Factory<UpdateTranslationLanguageUseCase> {
  private final Provider<TranslationLanguageRepository> repositoryProvider;

  private UpdateTranslationLanguageUseCase_Factory(
      Provider<TranslationLanguageRepository> repositoryProvider) {
    // Only the provider is kept; the repository is looked up later, once per get call, so each use
    // case receives whatever the provider returns at that moment.
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public UpdateTranslationLanguageUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static UpdateTranslationLanguageUseCase_Factory create(
      Provider<TranslationLanguageRepository> repositoryProvider) {
    return new UpdateTranslationLanguageUseCase_Factory(repositoryProvider);
  }

  public static UpdateTranslationLanguageUseCase newInstance(
      TranslationLanguageRepository repository) {
    return new UpdateTranslationLanguageUseCase(repository);
  }
}
