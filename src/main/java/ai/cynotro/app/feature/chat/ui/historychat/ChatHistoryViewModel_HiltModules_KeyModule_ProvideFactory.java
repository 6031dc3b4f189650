/*
 * Exposes KeyModule's flag through a factory whose get boxes the always-true result into a
 * Boolean; create hands back one shared instance.
 */
package ai.cynotro.app.feature.chat.ui.historychat;

import dagger.internal.Factory;

public final class ChatHistoryViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ChatHistoryViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ChatHistoryViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class delays building that instance until create first touches it.
   */
  private static final class InstanceHolder {
    static final ChatHistoryViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ChatHistoryViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
