/*
 * Dagger factory for MyAdditionalSnapAwardDao: get() obtains the AppDatabase from its provider,
 * then asks the held DatabaseModule for the DAO, so the database is resolved before the DAO.
 */
package ai.cynotro.app.data.di;

import ai.cynotro.app.data.local.MyAdditionalSnapAwardDao;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DatabaseModule_ProvideMyAdditionalSnapAwardDaoFactory implements Factory<MyAdditionalSnapAwardDao> {
  private final DatabaseModule module;
  /**
   * Yields the database binding that DatabaseModule scopes as a singleton.
   */
  private final Provider<AppDatabase> appDatabaseProvider;

  public DatabaseModule_ProvideMyAdditionalSnapAwardDaoFactory(DatabaseModule module, Provider<AppDatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public MyAdditionalSnapAwardDao get() {
    return provideMyAdditionalSnapAwardDao(module, appDatabaseProvider.get());
  }

  public static DatabaseModule_ProvideMyAdditionalSnapAwardDaoFactory create(DatabaseModule module, Provider<AppDatabase> appDatabaseProvider) {
    return new DatabaseModule_ProvideMyAdditionalSnapAwardDaoFactory(module, appDatabaseProvider);
  }

  /**
   * A null DAO from the module throws NullPointerException, since provisions may not be null.
   */
  public static MyAdditionalSnapAwardDao provideMyAdditionalSnapAwardDao(DatabaseModule module, AppDatabase appDatabase) {
    return Preconditions.checkNotNullFromProvides(module.provideMyAdditionalSnapAwardDao(appDatabase));
  }
}
