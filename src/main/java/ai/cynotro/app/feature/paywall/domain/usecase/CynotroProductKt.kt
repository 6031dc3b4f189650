/*
 * Reads a product's currency code from the price of its RevenueCat package, walking the package,
 * product and price chain with null checks; any missing link gives the fixed fallback.
 */
@file:JvmName("CynotroProductKt")

package ai.cynotro.app.feature.paywall.domain.usecase

val CynotroProduct.currencyCode: String get() {
    val revcatPackage = revcatPackage
    if (revcatPackage != null) {
        val currencyCode = revcatPackage.product?.price?.currencyCode
        if (currencyCode != null) {
            return currencyCode
        }
    }

    val currencyCode = "$"
    return currencyCode
}
