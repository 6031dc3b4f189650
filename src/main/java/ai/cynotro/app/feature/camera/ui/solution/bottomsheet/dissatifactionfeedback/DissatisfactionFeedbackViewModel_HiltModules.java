/*
 * Declares two Dagger modules that put DissatisfactionFeedbackViewModel into map multibindings
 * keyed lazily by its class. BindsModule maps that key to the view model typed as ViewModel, and
 * KeyModule maps the same key to true. The outer class and both modules have private constructors.
 */
package ai.cynotro.app.feature.camera.ui.solution.bottomsheet.dissatifactionfeedback;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class DissatisfactionFeedbackViewModel_HiltModules {
  private DissatisfactionFeedbackViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(DissatisfactionFeedbackViewModel.class)
    public abstract ViewModel binds(DissatisfactionFeedbackViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(DissatisfactionFeedbackViewModel.class)
    public static boolean provide() {
      // The value is constant, so this entry carries no information beyond its key.
      return true;
    }
  }
}
