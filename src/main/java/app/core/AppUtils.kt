/*
 * Looks up strings through the application context and formats coin amounts as text.
 */
package app.core

import androidx.annotation.StringRes

import com.pelvivel.superpower.app.SuperPowerApplication

import java.util.Locale

object AppUtils {
    @JvmStatic
    fun getString(@StringRes id: Int): String = SuperPowerApplication.getInstance().getString(id)

    /**
     * Divides as Double and rounds half-up to two places, so 12345 coins at unit 100 give
     * "123.45"; Locale.US keeps the dot as the decimal mark.
     */
    @JvmStatic
    fun formatCoins(coins: Long, unit: Long): String =
        String.format(Locale.US, "%.2f", coins.toDouble() / unit)
}
