/*
 * Holds the string map key naming the chat-history view model class; keepFieldType keeps that
 * class referenced.
 */
package ai.cynotro.app.feature.chat.ui.historychat;

public final class ChatHistoryViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static ChatHistoryViewModel keepFieldType;

  public static String lazyClassKeyName = "ai.cynotro.app.feature.chat.ui.historychat.ChatHistoryViewModel";
}
