// Stand-in for the Lokalise Android SDK (not served here): looks each key up by name among the
// application's own string and plurals resources instead of downloaded translations.
package com.lokalise.sdk

import android.content.Context

class LokaliseResources(private val context: Context) {
    private fun id(key: String, type: String): Int =
        context.resources.getIdentifier(key, type, context.packageName)

    /** The string resource named [key], or null when there is none. */
    fun getString(key: String): String? {
        val id = id(key, "string")
        return if (id == 0) null else context.resources.getString(id)
    }

    /** The string resource named [key] formatted with [formatArgs], or null when there is none. */
    fun getString(key: String, vararg formatArgs: Any): String? {
        val id = id(key, "string")
        return if (id == 0) null else context.resources.getString(id, *formatArgs)
    }

    /** The plurals resource named [key] for [quantity]; the key itself when there is none. */
    fun getQuantityString(key: String, quantity: Int): String {
        val id = id(key, "plurals")
        return if (id == 0) key else context.resources.getQuantityString(id, quantity)
    }
}
