package ai.cynotro.app.feature.chat.ui.view.message;

/**
 * A map key type that wraps the actual key type and avoids initializing it statically.
 */
public final class RemotePhotoViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static RemotePhotoViewModel keepFieldType;

  /**
   * Key ai.cynotro.app.feature.chat.ui.view.message.RemotePhotoViewModel
   */
  public static String lazyClassKeyName = "ai.cynotro.app.feature.chat.ui.view.message.RemotePhotoViewModel";
}
