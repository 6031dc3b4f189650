package ai.cynotro.app.feature.camera.ui.classroom;

public final class CynotroClassroomViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Must equal CynotroClassroomViewModel's fully qualified name. Moving or renaming the class
   * breaks it.
   */
  public static String lazyClassKeyName = "ai.cynotro.app.feature.camera.ui.classroom.CynotroClassroomViewModel";

  // Keeps a reference to the view model type named by the lazy class key.
  static CynotroClassroomViewModel keepFieldType;
}
