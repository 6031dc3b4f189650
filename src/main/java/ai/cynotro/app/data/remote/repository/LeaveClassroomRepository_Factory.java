/*
 * Builds LeaveClassroomRepository from one ApolloClient provider. Each get() reads that provider
 * and passes the client to newInstance, which runs the constructor.
 */
package ai.cynotro.app.data.remote.repository;

import com.apollographql.apollo.ApolloClient;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class LeaveClassroomRepository_Factory implements Factory<LeaveClassroomRepository> {
  private final Provider<ApolloClient> apolloClientProvider;

  private LeaveClassroomRepository_Factory(Provider<ApolloClient> apolloClientProvider) {
    this.apolloClientProvider = apolloClientProvider;
  }

  /**
   * Nothing is cached, so every call builds a fresh repository.
   */
  @Override
  public LeaveClassroomRepository get() {
    return newInstance(apolloClientProvider.get());
  }

  public static LeaveClassroomRepository_Factory create(
      Provider<ApolloClient> apolloClientProvider) {
    return new LeaveClassroomRepository_Factory(apolloClientProvider);
  }

  /**
   * Builds the repository directly from an existing ApolloClient.
   */
  public static LeaveClassroomRepository newInstance(ApolloClient apolloClient) {
    return new LeaveClassroomRepository(apolloClient);
  }
}
