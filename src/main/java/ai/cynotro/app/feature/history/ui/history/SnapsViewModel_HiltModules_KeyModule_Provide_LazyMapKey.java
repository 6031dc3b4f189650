package ai.cynotro.app.feature.history.ui.history;

/**
 * A map key type that wraps the actual key type and avoids initializing it statically.
 */
public final class SnapsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static SnapsViewModel keepFieldType;

  /**
   * Key ai.cynotro.app.feature.history.ui.history.SnapsViewModel
   */
  public static String lazyClassKeyName = "ai.cynotro.app.feature.history.ui.history.SnapsViewModel";
}
