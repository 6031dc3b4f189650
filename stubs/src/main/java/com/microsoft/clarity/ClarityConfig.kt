// Stand-in for the Microsoft Clarity Android SDK (not served here): the configuration passed to
// Clarity.initialize.
package com.microsoft.clarity

import com.microsoft.clarity.models.LogLevel

class ClarityConfig(
    val projectId: String,
    val logLevel: LogLevel = LogLevel.None,
)
