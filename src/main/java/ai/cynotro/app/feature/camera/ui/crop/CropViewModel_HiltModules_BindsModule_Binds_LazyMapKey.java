/*
 * Records the fully qualified CropViewModel name that serves as the lazy class key of the
 * ViewModel binding.
 */
package ai.cynotro.app.feature.camera.ui.crop;

public final class CropViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "ai.cynotro.app.feature.camera.ui.crop.CropViewModel";

  static CropViewModel keepFieldType;
}
