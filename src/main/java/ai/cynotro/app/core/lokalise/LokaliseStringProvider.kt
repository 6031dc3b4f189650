package ai.cynotro.app.core.lokalise

import com.lokalise.sdk.LokaliseResources

import javax.inject.Inject

/**
 * A Lokalise implementation of [StringProvider] that falls back to the key when no string is found.
 */
class LokaliseStringProvider @Inject constructor(
    private val resources: LokaliseResources
) : StringProvider {
    /**
     * Falls back to the key itself when Lokalise returns null, so callers always receive a
     * non-null string.
     */
    override fun getString(key: String): String = resources.getString(key) ?: key

    override fun getString(key: String, vararg objects: Any): String = resources.getString(key, *objects) ?: key

    override fun getQuantityString(key: String, count: Int): String = resources.getQuantityString(key, count)
}
