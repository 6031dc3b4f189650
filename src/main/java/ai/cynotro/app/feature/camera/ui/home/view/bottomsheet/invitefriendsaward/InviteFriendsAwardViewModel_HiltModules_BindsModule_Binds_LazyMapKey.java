package ai.cynotro.app.feature.camera.ui.home.view.bottomsheet.invitefriendsaward;

/**
 * A map key type that wraps the actual key type and avoids initializing it statically.
 */
public final class InviteFriendsAwardViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Holds no value here; only its declared type matters, tying the string key below to
   * InviteFriendsAwardViewModel.
   */
  static InviteFriendsAwardViewModel keepFieldType;

  /**
   * Key
   * ai.cynotro.app.feature.camera.ui.home.view.bottomsheet.invitefriendsaward.InviteFriendsAwardViewModel
   */
  public static String lazyClassKeyName = "ai.cynotro.app.feature.camera.ui.home.view.bottomsheet.invitefriendsaward.InviteFriendsAwardViewModel";
}
