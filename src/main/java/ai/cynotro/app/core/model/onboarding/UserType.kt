/*
 * Two onboarding user types, with lowercase constant names like Grade's.
 */
package ai.cynotro.app.core.model.onboarding

enum class UserType {
    student,
    parent;
}
