/*
 * Supplies KeyModule's flag through a factory: get boxes the result of KeyModule.provide, which is
 * always true, and create returns one shared instance.
 */
package ai.cynotro.app.feature.chat.ui.crop;

import dagger.internal.Factory;

public final class ImageCropViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ImageCropViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ImageCropViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class builds that instance once, when create first loads it.
   */
  private static final class InstanceHolder {
    static final ImageCropViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ImageCropViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
