/*
 * Registers QuizViewModel in Hilt's view-model maps under a lazy class key: KeyModule puts a true
 * marker for the class into one map, and BindsModule maps the same key to the injected instance
 * typed as ViewModel.
 */
package ai.cynotro.app.feature.onboarding.ui.quiz;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class QuizViewModel_HiltModules {
  private QuizViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(QuizViewModel.class)
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(QuizViewModel.class)
    public abstract ViewModel binds(QuizViewModel vm);
  }
}
