/*
 * Supplies CynotroClassroomViewModel instances to Dagger from six dependencies: an Android
 * Context, the classroom data store, the repositories that validate a classroom code and that join
 * and leave a classroom, and the classroom analytics helper. create stores the six providers, and
 * get resolves them and passes the results to newInstance, which calls the view model constructor
 * with the same argument order.
 */
package ai.cynotro.app.feature.camera.ui.classroom;

import ai.cynotro.app.core.datastore.MyClassroomDataStore;
import ai.cynotro.app.data.remote.repository.JoinClassroomRepository;
import ai.cynotro.app.data.remote.repository.LeaveClassroomRepository;
import ai.cynotro.app.data.remote.repository.ValidateClassroomCodeRepository;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Creates a new CynotroClassroomViewModel on each get(). Nothing here caches it, so every call
 * yields a separate view model instance.
 */
public final class CynotroClassroomViewModel_Factory implements Factory<CynotroClassroomViewModel> {
  /**
   * Which Context this yields is decided by the binding behind the provider, not here.
   */
  private final Provider<Context> contextProvider;

  private final Provider<MyClassroomDataStore> myClassroomDataStoreProvider;

  private final Provider<ValidateClassroomCodeRepository> validateClassroomCodeRepositoryProvider;

  private final Provider<JoinClassroomRepository> joinClassroomRepositoryProvider;

  private final Provider<LeaveClassroomRepository> leaveClassroomRepositoryProvider;

  /**
   * ClassroomAnalyticsHelper_Factory is the factory that builds this type, from an Amplitude
   * client.
   */
  private final Provider<ClassroomAnalyticsHelper> classroomAnalyticsHelperProvider;

  /**
   * Only stores providers, so building a factory has no side effects and resolves no dependency.
   */
  private CynotroClassroomViewModel_Factory(Provider<Context> contextProvider,
      Provider<MyClassroomDataStore> myClassroomDataStoreProvider,
      Provider<ValidateClassroomCodeRepository> validateClassroomCodeRepositoryProvider,
      Provider<JoinClassroomRepository> joinClassroomRepositoryProvider,
      Provider<LeaveClassroomRepository> leaveClassroomRepositoryProvider,
      Provider<ClassroomAnalyticsHelper> classroomAnalyticsHelperProvider) {
    this.contextProvider = contextProvider;
    this.myClassroomDataStoreProvider = myClassroomDataStoreProvider;
    this.validateClassroomCodeRepositoryProvider = validateClassroomCodeRepositoryProvider;
    this.joinClassroomRepositoryProvider = joinClassroomRepositoryProvider;
    this.leaveClassroomRepositoryProvider = leaveClassroomRepositoryProvider;
    this.classroomAnalyticsHelperProvider = classroomAnalyticsHelperProvider;
  }

  @Override
  public CynotroClassroomViewModel get() {
    // Arguments are evaluated left to right, so the providers run in field order starting with the
    // Context; an exception in any of them stops the remaining lookups and no view model is
    // created.
    return newInstance(contextProvider.get(), myClassroomDataStoreProvider.get(), validateClassroomCodeRepositoryProvider.get(), joinClassroomRepositoryProvider.get(), leaveClassroomRepositoryProvider.get(), classroomAnalyticsHelperProvider.get());
  }

  /**
   * Only way to obtain this factory; it forwards the six providers positionally to the private
   * constructor and resolves none of them.
   */
  public static CynotroClassroomViewModel_Factory create(Provider<Context> contextProvider,
      Provider<MyClassroomDataStore> myClassroomDataStoreProvider,
      Provider<ValidateClassroomCodeRepository> validateClassroomCodeRepositoryProvider,
      Provider<JoinClassroomRepository> joinClassroomRepositoryProvider,
      Provider<LeaveClassroomRepository> leaveClassroomRepositoryProvider,
      Provider<ClassroomAnalyticsHelper> classroomAnalyticsHelperProvider) {
    return new CynotroClassroomViewModel_Factory(contextProvider, myClassroomDataStoreProvider, validateClassroomCodeRepositoryProvider, joinClassroomRepositoryProvider, leaveClassroomRepositoryProvider, classroomAnalyticsHelperProvider);
  }

  /**
   * Builds the view model from ready instances without any provider. The argument order must match
   * the CynotroClassroomViewModel constructor.
   */
  public static CynotroClassroomViewModel newInstance(Context context,
      MyClassroomDataStore myClassroomDataStore,
      ValidateClassroomCodeRepository validateClassroomCodeRepository,
      JoinClassroomRepository joinClassroomRepository,
      LeaveClassroomRepository leaveClassroomRepository,
      ClassroomAnalyticsHelper analyticsHelper) {
    return new CynotroClassroomViewModel(context, myClassroomDataStore, validateClassroomCodeRepository, joinClassroomRepository, leaveClassroomRepository, analyticsHelper);
  }
}
