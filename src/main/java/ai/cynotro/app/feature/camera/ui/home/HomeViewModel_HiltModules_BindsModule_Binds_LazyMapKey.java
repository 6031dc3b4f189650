/*
 * Keeps HomeViewModel's fully qualified class name as a string, alongside a field of type
 * HomeViewModel.
 */
package ai.cynotro.app.feature.camera.ui.home;

public final class HomeViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static HomeViewModel keepFieldType;

  public static String lazyClassKeyName = "ai.cynotro.app.feature.camera.ui.home.HomeViewModel";
}
