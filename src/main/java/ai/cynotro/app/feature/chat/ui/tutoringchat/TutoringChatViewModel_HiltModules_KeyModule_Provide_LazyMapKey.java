/*
 * Holds the fully qualified view-model class name used as the lazy key of the KeyModule map entry.
 */
package ai.cynotro.app.feature.chat.ui.tutoringchat;

public final class TutoringChatViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @SuppressWarnings("unused")
  static TutoringChatViewModel keepFieldType;

  public static String lazyClassKeyName = "ai.cynotro.app.feature.chat.ui.tutoringchat.TutoringChatViewModel";
}
