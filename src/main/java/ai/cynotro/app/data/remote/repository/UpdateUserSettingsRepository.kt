/*
 * Sends user settings to the GraphQL backend with UpdateUserSettingsMutation through the injected
 * ApolloClient. updateLanguage sends only the locale and changes no local state.
 * updateUserSettings sends both locale and name, and stores the name in UserSettingsPrefDataStore
 * only after an error-free response. Both methods return nothing and log an ApolloException
 * instead of rethrowing it.
 */
package ai.cynotro.app.data.remote.repository

import ai.cynotro.app.data.UpdateUserSettingsMutation
import ai.cynotro.app.data.storage.UserSettingsPrefDataStore
import ai.cynotro.app.data.type.NewUserSettingsInput
import android.util.Log
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.exception.ApolloException
import javax.inject.Inject

class UpdateUserSettingsRepository @Inject constructor(
    private val apolloClient: ApolloClient,
    private val userSettingsPrefDataStore: UserSettingsPrefDataStore
) {

    suspend fun updateLanguage(locale: String) {
        try {
            // Only locale is given to NewUserSettingsInput, and nothing is written to the local
            // store whatever the response holds.
            apolloClient.mutation(
                UpdateUserSettingsMutation(
                    settings = NewUserSettingsInput(locale = Optional.present(locale))
                )
            ).executeV3()
        } catch (e: ApolloException) {
            Log.d(TAG, e.message.toString())
        }
    }

    suspend fun updateUserSettings(name: String, locale: String) {
        try {
            val response = apolloClient.mutation(
                UpdateUserSettingsMutation(
                    settings = NewUserSettingsInput(
                        locale = Optional.present(locale),
                        name = Optional.present(name)
                    )
                )
            ).executeV3()
            // Runs only after executeV3 returns without throwing and without GraphQL errors, so the
            // stored name changes after the request succeeds; an ApolloException skips this step.
            if (!response.hasErrors()) {
                userSettingsPrefDataStore.setUserName(name)
            } else {
                // On GraphQL errors the stored name stays unchanged and only the error list is
                // logged.
                Log.d(TAG, response.errors.toString())
            }
        } catch (e: ApolloException) {
            Log.d(TAG, e.message.toString())
        }
    }

    companion object {
        val TAG = "UPDATE_USER_SETTINGS_REPOSITORY"
    }
}
