/*
 * Onboarding subject choices, named in upper case, unlike Grade and UserType.
 */
package ai.cynotro.app.core.model.onboarding

enum class Subject {
    MATH,
    CHEMISTRY,
    PHYSICS,
    BIOLOGY,
    HISTORY,
    ENGLISH,
    ECONOMY_FINANCE,
    OTHER,
}
