package ai.cynotro.app.feature.camera.ui.home.view.bottomsheet.freesnaps;

/**
 * The lazy class key identifier for the {@link Provides @Provides} associated with {@link FreeSnapsViewModel_HiltModules.KeyModule}.
 */
public final class FreeSnapsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Both key names must spell FreeSnapsViewModel exactly, or the key map and the ViewModel map
   * would disagree.
   */
  static FreeSnapsViewModel keepFieldType;

  /**
   * The lazy class key name for the {@link Provides @Provides} method associated with {@link FreeSnapsViewModel_HiltModules.KeyModule}.
   */
  public static String lazyClassKeyName = "ai.cynotro.app.feature.camera.ui.home.view.bottomsheet.freesnaps.FreeSnapsViewModel";
}
