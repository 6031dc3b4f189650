/*
 * Builds LetsGoViewModel, which takes no dependencies. create returns one shared factory held
 * lazily in InstanceHolder, while each get() still constructs a new view model through
 * newInstance.
 */
package ai.cynotro.app.feature.signin.ui.onboarding.intro;

import dagger.internal.Factory;

public final class LetsGoViewModel_Factory implements Factory<LetsGoViewModel> {
  @Override
  public LetsGoViewModel get() {
    return newInstance();
  }

  public static LetsGoViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LetsGoViewModel newInstance() {
    return new LetsGoViewModel();
  }

  private static final class InstanceHolder {
    static final LetsGoViewModel_Factory INSTANCE = new LetsGoViewModel_Factory();
  }
}
