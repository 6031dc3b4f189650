package ai.cynotro.app.feature.camera.ui.classroom;

public final class CynotroClassroomViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Must stay identical to the string in the BindsModule key class.
   */
  public static String lazyClassKeyName = "ai.cynotro.app.feature.camera.ui.classroom.CynotroClassroomViewModel";

  // Keeps a reference to the view model type named by the lazy class key.
  static CynotroClassroomViewModel keepFieldType;
}
