/*
 * Builds the one or two lines of unlock pricing text shown for a device, choosing the variant from
 * cached user data. getUnlockPrices checks for an active package first. With one, it returns a
 * single uppercase free-unlock line. Without one, the default text combines the custom initial
 * amount with the device's distance and speed, and is marked as waived when the current user has
 * waived unlocks.
 */
package app.core.unlock.price

import android.content.Context
import app.data.cache.DataStorage
import app.ui.ext.formatAmount
import app.ui.ext.getColor as getColorCompat
import e.c.d.b.spans.StyledTextBuilder
import app.core.unlock.R
import com.fentetix.bolt.domain.model.device.Device
import com.fentetix.bolt.domain.model.plan.PackageDto
import java.util.Locale

object UnlockPriceCalculator {
    /**
     * Pricing text for display; info2 and info1Icon stay null in the free-package case.
     */
    data class UnlockPricesData(
        val info1: CharSequence,
        val info2: String? = null,
        val info1Icon: Int? = null
    )

    /**
     * Builds default unlock prices when there is no active package
     */
    private fun buildDefaultPrices(
        context: Context,
        device: Device,
        customInitialPayAmountText: String
    ): UnlockPricesData {
        val distanceAfterUnlockText = device.distance.formatAmount()
        /**
         * A missing user state counts as zero waived unlocks, so the plain, unstyled text is used.
         */
        val waivedUnlocksAmount = DataStorage.INSTANCE.getCurrentUserState()?.waivedUnlocksAmount ?: 0
        val info1Icon: Int?
        val info1 = if (waivedUnlocksAmount > 0) {
            // The waived branch shows a zero amount in its own colour and strikes through the
            // distance value; the same formatted strings given to getString are handed to the span
            // calls.
            val waivedText = 0.0.formatAmount()
            val text = context.getString(
                R.string.unlock_price_info1_waived,
                customInitialPayAmountText,
                distanceAfterUnlockText,
                waivedText
            )
            info1Icon = R.drawable.ic_unlock_waived
            StyledTextBuilder(text)
                .addStrikethroughSpan(distanceAfterUnlockText)
                .addColorSpan(waivedText, context.getColorCompat(R.color.unlock_price_waived))
                .build()
        } else {
            info1Icon = null
            context.getString(R.string.unlock_price_info1, customInitialPayAmountText, distanceAfterUnlockText)
        }
        val info2 = (context.getString(R.string.unlock_price_info2, device.speed.formatAmount()))
        return UnlockPricesData(info1, info2, info1Icon)
    }

    /**
     * Builds unlock prices when user has an active package
     */
    private fun buildFreePrices(
        context: Context,
        activePackage: PackageDto
    ): UnlockPricesData {
        val subscriptionMessage = if (activePackage.isSubscription) {
            context.getString(R.string.unlock_free_price_subscription)
        } else {
            context.getString(R.string.unlock_free_price)
        }
        // Uppercased with the device's default locale, so casing follows the user's language
        // rules.
        return UnlockPricesData(subscriptionMessage.uppercase(Locale.getDefault()))
    }

    fun getUnlockPrices(context: Context, device: Device, customInitialPayAmountText: String): UnlockPricesData {
        val activePackage = DataStorage.INSTANCE.getActivePackage()
        return if (activePackage != null) {
            buildFreePrices(context, activePackage)
        } else {
            buildDefaultPrices(context, device, customInitialPayAmountText)
        }
    }

}
