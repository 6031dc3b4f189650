package ai.cynotro.app.feature.history.ui.history;

/**
 * The lazy class key identifier for the {@link Provides @Provides} associated with {@link SnapsViewModel_HiltModules.KeyModule}.
 */
public final class SnapsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Both key names must spell SnapsViewModel exactly, or the key map and the ViewModel map
   * would disagree.
   */
  static SnapsViewModel keepFieldType;

  /**
   * The lazy class key name for the {@link Provides @Provides} method associated with {@link SnapsViewModel_HiltModules.KeyModule}.
   */
  public static String lazyClassKeyName = "ai.cynotro.app.feature.history.ui.history.SnapsViewModel";
}
