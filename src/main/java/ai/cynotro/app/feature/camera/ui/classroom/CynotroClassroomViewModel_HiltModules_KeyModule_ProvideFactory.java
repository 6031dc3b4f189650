/*
 * Exposes KeyModule's true flag as a Factory<Boolean>, using one shared instance.
 */
package ai.cynotro.app.feature.camera.ui.classroom;

import dagger.internal.Factory;

public final class CynotroClassroomViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // The primitive result of provide is autoboxed into a Boolean to fit the Factory interface.
    return provide();
  }

  public static CynotroClassroomViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CynotroClassroomViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM initialises this holder on first access from create, so the single instance is built
   * lazily and only once, with no explicit locking.
   */
  private static final class InstanceHolder {
    static final CynotroClassroomViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CynotroClassroomViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
