/*
 * Reads the stored coin count from the shared prefs, 0 when it was never stored.
 */
package app.core

object CoinStore {
    @JvmStatic
    fun getCoinCount(): Long = AppPrefs.get().getLong("coin_count", 0L)
}
