/*
 * Builds CodeValidationViewModel instances from two providers, one for the activation-code
 * repository and one for the assertion manager. create stores the providers once. Each get() then
 * pulls one value from each provider and hands both to newInstance, which calls the constructor
 * with them in that order.
 */
package ai.cynotro.app.feature.signin.ui.codevalidation;

import ai.cynotro.app.data.remote.repository.ValidateManabieActivationCodeRepository;
import ai.cynotro.app.data.usecase.ManabieAssertionManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CodeValidationViewModel_Factory implements Factory<CodeValidationViewModel> {
  private final Provider<ValidateManabieActivationCodeRepository> validateManabieActivationCodeRepositoryProvider;

  private final Provider<ManabieAssertionManager> manabieAssertionManagerProvider;

  private CodeValidationViewModel_Factory(
      Provider<ValidateManabieActivationCodeRepository> validateManabieActivationCodeRepositoryProvider,
      Provider<ManabieAssertionManager> manabieAssertionManagerProvider) {
    this.validateManabieActivationCodeRepositoryProvider = validateManabieActivationCodeRepositoryProvider;
    this.manabieAssertionManagerProvider = manabieAssertionManagerProvider;
  }

  @Override
  public CodeValidationViewModel get() {
    // The providers are queried on every call, not when the factory is built, and newInstance
    // always calls new. So each get() returns a fresh view model, and the two arguments must stay
    // in constructor order.
    return newInstance(validateManabieActivationCodeRepositoryProvider.get(), manabieAssertionManagerProvider.get());
  }

  public static CodeValidationViewModel_Factory create(
      Provider<ValidateManabieActivationCodeRepository> validateManabieActivationCodeRepositoryProvider,
      Provider<ManabieAssertionManager> manabieAssertionManagerProvider) {
    return new CodeValidationViewModel_Factory(validateManabieActivationCodeRepositoryProvider, manabieAssertionManagerProvider);
  }

  /**
   * Static, so code that already holds both dependencies can build the view model without going
   * through providers.
   */
  public static CodeValidationViewModel newInstance(
      ValidateManabieActivationCodeRepository validateManabieActivationCodeRepository,
      ManabieAssertionManager manabieAssertionManager) {
    return new CodeValidationViewModel(validateManabieActivationCodeRepository, manabieAssertionManager);
  }
}
