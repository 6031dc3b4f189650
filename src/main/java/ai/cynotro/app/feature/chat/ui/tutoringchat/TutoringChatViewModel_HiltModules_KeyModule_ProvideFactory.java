/*
 * Supplies the KeyModule map value for TutoringChatViewModel, always true, through one shared
 * factory instance held in a nested class and created only when that class is first used.
 */
package ai.cynotro.app.feature.chat.ui.tutoringchat;

import dagger.internal.Factory;

public final class TutoringChatViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static TutoringChatViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return TutoringChatViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final TutoringChatViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TutoringChatViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
