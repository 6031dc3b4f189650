/*
 * Keeps one boolean flag, whether easy help has been shown, in a Preferences DataStore tied to the
 * application context. Writes go through edit and store true or false. Reads take the first
 * snapshot of the data flow and pass it through a wrapper flow and collector pair, so a key that
 * was never written reads as false.
 */
package ai.cynotro.app.core.datastore

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.preferencesDataStore
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first

@Singleton
class EasyHelpPrefDataStore @Inject constructor(
  @ApplicationContext private val context: Context
) {
  private val Context.dataStore: DataStore<Preferences> by preferencesDataStore(
    name = EASY_HELP_PREFERENCE_NAME
  )

  suspend fun setEasyHelpShown() {
    context.dataStore.edit {
      it[EASY_HELP_SHOWN_KEY] = true
    }
  }

  /**
   * Suspends until the store emits its current snapshot, then stops collecting after that single
   * value.
   */
  suspend fun isEasyHelpShown(): Boolean = EasyHelpShownFlow(context.dataStore.data).first()

  suspend fun reset() {
    context.dataStore.edit {
      // Stores false instead of removing the key, and reads treat both cases the same.
      it[EASY_HELP_SHOWN_KEY] = false
    }
  }

  private class EasyHelpShownFlow(private val flow: Flow<Preferences>) : Flow<Boolean> {
    /**
     * Each collect starts a new collection of the underlying DataStore flow, and values pass
     * straight through without buffering.
     */
    override suspend fun collect(collector: FlowCollector<Boolean>) {
      flow.collect(
        EasyHelpShownCollector(
          collector
        )
      )
    }
  }

  // Maps each preferences snapshot to whether the easy help flag is stored as true.
  private class EasyHelpShownCollector(private val collector: FlowCollector<Boolean>) :
    FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
      collector.emit(value[EASY_HELP_SHOWN_KEY] == true)
    }
  }

  companion object {
    private const val EASY_HELP_PREFERENCE_NAME = "EASY_HELP_PREFERENCE_NAME"

    internal val EASY_HELP_SHOWN_KEY: Preferences.Key<Boolean> =
      booleanPreferencesKey(name = "EASY_HELP_SHOWN_KEY")
  }
}
