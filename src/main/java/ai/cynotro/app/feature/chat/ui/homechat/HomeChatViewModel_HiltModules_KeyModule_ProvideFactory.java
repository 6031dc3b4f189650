/*
 * Supplies the KeyModule flag through one shared factory. create returns a single instance that is
 * built lazily, and get boxes the result of KeyModule.provide, which is always true.
 */
package ai.cynotro.app.feature.chat.ui.homechat;

import dagger.internal.Factory;

public final class HomeChatViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static HomeChatViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return HomeChatViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * The JVM initializes this holder only when create first reads it, and only once.
     */
    static final HomeChatViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new HomeChatViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
