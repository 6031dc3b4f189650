package ai.cynotro.app.feature.history.ui.history;

/**
 * The lazy class key identifier for the {@link Binds @Binds} associated with {@link SnapsViewModel_HiltModules.BindsModule}.
 */
public final class SnapsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Keeps SnapsViewModel referenced; lazyClassKeyName must equal its fully qualified name.
   */
  static SnapsViewModel keepFieldType;

  /**
   * The lazy class key name for the {@link Binds @Binds} method associated with {@link SnapsViewModel_HiltModules.BindsModule}.
   */
  public static String lazyClassKeyName = "ai.cynotro.app.feature.history.ui.history.SnapsViewModel";
}
