package ai.cynotro.app.feature.camera.ui.home.view.bottomsheet.freesnaps;

/**
 * The lazy class key identifier for the {@link Binds @Binds} associated with {@link FreeSnapsViewModel_HiltModules.BindsModule}.
 */
public final class FreeSnapsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Keeps FreeSnapsViewModel referenced; lazyClassKeyName must equal its fully qualified name.
   */
  static FreeSnapsViewModel keepFieldType;

  /**
   * The lazy class key name for the {@link Binds @Binds} method associated with {@link FreeSnapsViewModel_HiltModules.BindsModule}.
   */
  public static String lazyClassKeyName = "ai.cynotro.app.feature.camera.ui.home.view.bottomsheet.freesnaps.FreeSnapsViewModel";
}
