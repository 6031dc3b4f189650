// Stand-in for the Microsoft Clarity Android SDK (not served here): the log levels a ClarityConfig
// can name.
package com.microsoft.clarity.models

enum class LogLevel { Verbose, Debug, Info, Warning, Error, None }
