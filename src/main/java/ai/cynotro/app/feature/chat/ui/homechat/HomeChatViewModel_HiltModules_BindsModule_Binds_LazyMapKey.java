/*
 * Ties the bound view model type to the string that stands in for its class as a map key.
 */
package ai.cynotro.app.feature.chat.ui.homechat;

public final class HomeChatViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static HomeChatViewModel keepFieldType;

  /**
   * Equals the view model's fully qualified class name, so it has to change if that class is
   * renamed or moved.
   */
  public static String lazyClassKeyName = "ai.cynotro.app.feature.chat.ui.homechat.HomeChatViewModel";
}
