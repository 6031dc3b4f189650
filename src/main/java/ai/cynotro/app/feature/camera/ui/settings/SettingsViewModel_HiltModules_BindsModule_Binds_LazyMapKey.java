package ai.cynotro.app.feature.camera.ui.settings;

/**
 * A map key type that wraps the actual key type and avoids initializing it statically.
 */
public final class SettingsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Holds no value here; its type pairs the string key below with SettingsViewModel.
   */
  static SettingsViewModel keepFieldType;

  /**
   * Key ai.cynotro.app.feature.camera.ui.settings.SettingsViewModel
   */
  public static String lazyClassKeyName = "ai.cynotro.app.feature.camera.ui.settings.SettingsViewModel";
}
