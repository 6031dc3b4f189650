package ai.cynotro.app.feature.signin.ui.quiz;

/**
 * A map key type that wraps the actual key type and avoids initializing it statically.
 */
public final class QuizViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static QuizViewModel keepFieldType;

  /**
   * Key ai.cynotro.app.feature.signin.ui.quiz.QuizViewModel
   */
  public static String lazyClassKeyName = "ai.cynotro.app.feature.signin.ui.quiz.QuizViewModel";
}
