/*
 * Sets CynotroApplication's getUserIdUseCase field, the work that the app-wide component's
 * injectCynotroApplication delegates here. injectMembers reads the provider once per call, so each
 * injection receives whatever instance the provider's scope yields.
 */
package ai.cynotro.app.android;

import ai.cynotro.app.data.usecase.GetUserIdUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CynotroApplication_MembersInjector implements MembersInjector<CynotroApplication> {
  private final Provider<GetUserIdUseCase> getUserIdUseCaseProvider;

  public CynotroApplication_MembersInjector(Provider<GetUserIdUseCase> getUserIdUseCaseProvider) {
    this.getUserIdUseCaseProvider = getUserIdUseCaseProvider;
  }

  public static MembersInjector<CynotroApplication> create(
      Provider<GetUserIdUseCase> getUserIdUseCaseProvider) {
    return new CynotroApplication_MembersInjector(getUserIdUseCaseProvider);
  }

  @Override
  public void injectMembers(CynotroApplication instance) {
    injectGetUserIdUseCase(instance, getUserIdUseCaseProvider.get());
  }

  /**
   * This setter is static so component code can assign the field without creating an injector. It
   * writes the field directly, so the field must stay visible to this package.
   */
  public static void injectGetUserIdUseCase(CynotroApplication instance,
      GetUserIdUseCase getUserIdUseCase) {
    instance.getUserIdUseCase = getUserIdUseCase;
  }
}
