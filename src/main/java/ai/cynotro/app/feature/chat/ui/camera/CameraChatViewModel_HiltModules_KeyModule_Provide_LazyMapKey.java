package ai.cynotro.app.feature.chat.ui.camera;

/**
 * A map key type that wraps the actual key type and avoids initializing it statically.
 */
public final class CameraChatViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static CameraChatViewModel keepFieldType;

  /**
   * Key ai.cynotro.app.feature.chat.ui.camera.CameraChatViewModel
   */
  public static String lazyClassKeyName = "ai.cynotro.app.feature.chat.ui.camera.CameraChatViewModel";
}
