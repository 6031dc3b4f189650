/*
 * Holds the lazy map key string for the KeyModule flag entry; keepFieldType references the
 * image-crop view model class.
 */
package ai.cynotro.app.feature.chat.ui.crop;

public final class ImageCropViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static ImageCropViewModel keepFieldType;

  public static String lazyClassKeyName = "ai.cynotro.app.feature.chat.ui.crop.ImageCropViewModel";
}
