// Stand-in for the Microsoft Clarity Android SDK (not served here): Clarity is a session-recording
// analytics service this project does not rebuild, so initialize records nothing and returns.
package com.microsoft.clarity

import android.content.Context

object Clarity {
    @JvmStatic
    fun initialize(context: Context, config: ClarityConfig) {
    }
}
