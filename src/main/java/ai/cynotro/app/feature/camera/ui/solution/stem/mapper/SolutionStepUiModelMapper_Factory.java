/*
 * Supplies SolutionStepUiModelMapper objects to Dagger. create stores a provider of
 * MediaUiModelMapper, and each get asks that provider for a mapper and passes it to newInstance,
 * which calls the constructor.
 */
package ai.cynotro.app.feature.camera.ui.solution.stem.mapper;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SolutionStepUiModelMapper_Factory implements Factory<SolutionStepUiModelMapper> {
  private final Provider<MediaUiModelMapper> mediaUiModelMapperProvider;

  private SolutionStepUiModelMapper_Factory(
      Provider<MediaUiModelMapper> mediaUiModelMapperProvider) {
    this.mediaUiModelMapperProvider = mediaUiModelMapperProvider;
  }

  @Override
  public SolutionStepUiModelMapper get() {
    return newInstance(mediaUiModelMapperProvider.get());
  }

  public static SolutionStepUiModelMapper_Factory create(
      Provider<MediaUiModelMapper> mediaUiModelMapperProvider) {
    return new SolutionStepUiModelMapper_Factory(mediaUiModelMapperProvider);
  }

  /**
   * Lets callers build the mapper directly from a ready MediaUiModelMapper, without any provider.
   */
  public static SolutionStepUiModelMapper newInstance(MediaUiModelMapper mediaUiModelMapper) {
    return new SolutionStepUiModelMapper(mediaUiModelMapper);
  }
}
