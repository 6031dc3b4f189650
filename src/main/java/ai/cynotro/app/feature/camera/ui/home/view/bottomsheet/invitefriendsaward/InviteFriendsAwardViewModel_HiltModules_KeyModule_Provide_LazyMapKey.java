package ai.cynotro.app.feature.camera.ui.home.view.bottomsheet.invitefriendsaward;

/**
 * A map key type that wraps the actual key type and avoids initializing it statically.
 */
public final class InviteFriendsAwardViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Must name the same view model class as the binds key, so both maps use matching keys.
   */
  static InviteFriendsAwardViewModel keepFieldType;

  /**
   * Key
   * ai.cynotro.app.feature.camera.ui.home.view.bottomsheet.invitefriendsaward.InviteFriendsAwardViewModel
   */
  public static String lazyClassKeyName = "ai.cynotro.app.feature.camera.ui.home.view.bottomsheet.invitefriendsaward.InviteFriendsAwardViewModel";
}
