package ai.cynotro.app.android.ui.main;

/**
 * A map key type that wraps the actual key type and avoids initializing it statically.
 */
public final class MainViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static MainViewModel keepFieldType;

  /**
   * Key ai.cynotro.app.android.ui.main.MainViewModel
   */
  public static String lazyClassKeyName = "ai.cynotro.app.android.ui.main.MainViewModel";
}
