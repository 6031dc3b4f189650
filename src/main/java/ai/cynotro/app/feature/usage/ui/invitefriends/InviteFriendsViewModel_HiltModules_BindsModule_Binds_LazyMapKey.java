package ai.cynotro.app.feature.usage.ui.invitefriends;

/**
 * A map key type that wraps the actual key type and avoids initializing it statically.
 */
public final class InviteFriendsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static InviteFriendsViewModel keepFieldType;

  /**
   * Key ai.cynotro.app.feature.usage.ui.invitefriends.InviteFriendsViewModel
   */
  public static String lazyClassKeyName = "ai.cynotro.app.feature.usage.ui.invitefriends.InviteFriendsViewModel";
}
