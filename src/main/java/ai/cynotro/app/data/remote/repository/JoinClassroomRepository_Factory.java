/*
 * Builds JoinClassroomRepository from one ApolloClient provider. get() reads it on each call and
 * hands the client to newInstance, which calls the constructor.
 */
package ai.cynotro.app.data.remote.repository;

import com.apollographql.apollo.ApolloClient;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class JoinClassroomRepository_Factory implements Factory<JoinClassroomRepository> {
  private final Provider<ApolloClient> apolloClientProvider;

  private JoinClassroomRepository_Factory(Provider<ApolloClient> apolloClientProvider) {
    this.apolloClientProvider = apolloClientProvider;
  }

  /**
   * Returns a new repository per call, since only the provider is stored.
   */
  @Override
  public JoinClassroomRepository get() {
    return newInstance(apolloClientProvider.get());
  }

  public static JoinClassroomRepository_Factory create(
      Provider<ApolloClient> apolloClientProvider) {
    return new JoinClassroomRepository_Factory(apolloClientProvider);
  }

  /**
   * Builds the repository from an ApolloClient the caller already holds.
   */
  public static JoinClassroomRepository newInstance(ApolloClient apolloClient) {
    return new JoinClassroomRepository(apolloClient);
  }
}
