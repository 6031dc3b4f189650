/*
 * Declares two Dagger modules that register FeedbackViewModel in map multibindings under a lazy
 * class key. BindsModule maps the key to the view model as a ViewModel, and KeyModule maps the
 * same key to true.
 */
package ai.cynotro.app.feature.camera.ui.solution.bottomsheet.feedback;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class FeedbackViewModel_HiltModules {
  private FeedbackViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(FeedbackViewModel.class)
    public abstract ViewModel binds(FeedbackViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(FeedbackViewModel.class)
    public static boolean provide() {
      // Constant, so the entry's key alone distinguishes it.
      return true;
    }
  }
}
