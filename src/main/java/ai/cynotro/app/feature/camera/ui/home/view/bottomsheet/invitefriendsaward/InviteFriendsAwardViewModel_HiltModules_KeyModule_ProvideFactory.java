/*
 * Exposes KeyModule's constant true as a Factory<Boolean>. create() hands out one shared instance,
 * and get() boxes the result of provide().
 */
package ai.cynotro.app.feature.camera.ui.home.view.bottomsheet.invitefriendsaward;

import dagger.internal.Factory;

public final class InviteFriendsAwardViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static InviteFriendsAwardViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return InviteFriendsAwardViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class is loaded on the first create() call, so INSTANCE is built once and reused on
   * every later call.
   */
  private static final class InstanceHolder {
    static final InviteFriendsAwardViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new InviteFriendsAwardViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
