/*
 * Exposes the KeyModule's constant true as a Dagger factory and shares one stateless instance.
 */
package ai.cynotro.app.feature.camera.ui.crop;

import dagger.internal.Factory;

public final class CropViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CropViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CropViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class delays creating the instance until create first runs. JVM class
   * initialization makes that creation happen once, even across threads.
   */
  private static final class InstanceHolder {
    static final CropViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CropViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
