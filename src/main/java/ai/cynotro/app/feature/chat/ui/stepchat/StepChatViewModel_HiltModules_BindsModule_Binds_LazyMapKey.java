/*
 * Ties the bound view model type to the string that stands in for its class as a map key.
 */
package ai.cynotro.app.feature.chat.ui.stepchat;

public final class StepChatViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static StepChatViewModel keepFieldType;

  /**
   * Equals the fully qualified name of StepChatViewModel, so it has to follow any rename or move
   * of that class.
   */
  public static String lazyClassKeyName = "ai.cynotro.app.feature.chat.ui.stepchat.StepChatViewModel";
}
