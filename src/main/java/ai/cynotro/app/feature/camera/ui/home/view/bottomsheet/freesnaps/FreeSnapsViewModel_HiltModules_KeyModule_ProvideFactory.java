/*
 * Exposes KeyModule's constant true flag as a Factory of Boolean, using one shared instance held
 * by InstanceHolder.
 */
package ai.cynotro.app.feature.camera.ui.home.view.bottomsheet.freesnaps;

import dagger.internal.Factory;

public final class FreeSnapsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static FreeSnapsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return FreeSnapsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The nested class is initialized on first access in create, so the single instance is built
   * lazily and then reused by every caller.
   */
  private static final class InstanceHolder {
    static final FreeSnapsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FreeSnapsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
