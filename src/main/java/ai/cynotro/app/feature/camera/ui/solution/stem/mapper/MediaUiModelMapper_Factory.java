/*
 * Supplies MediaUiModelMapper objects to Dagger; the mapper takes no arguments, so get builds a
 * new mapper on each call.
 */
package ai.cynotro.app.feature.camera.ui.solution.stem.mapper;

import dagger.internal.Factory;

public final class MediaUiModelMapper_Factory implements Factory<MediaUiModelMapper> {
  @Override
  public MediaUiModelMapper get() {
    return newInstance();
  }

  public static MediaUiModelMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MediaUiModelMapper newInstance() {
    return new MediaUiModelMapper();
  }

  /**
   * This class is loaded on the first create call, which gives a single shared factory instance.
   */
  private static final class InstanceHolder {
    static final MediaUiModelMapper_Factory INSTANCE = new MediaUiModelMapper_Factory();
  }
}
