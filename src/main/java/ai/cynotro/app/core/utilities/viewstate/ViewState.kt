/*
 * Marker interface with no members, giving view states a shared supertype.
 */
package ai.cynotro.app.core.utilities.viewstate

interface ViewState
