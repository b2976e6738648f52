/*
 * A process-wide dismissal flag kept only in memory, volatile so a write on one thread is seen on
 * others.
 */
package app.core

object CashNotificationState {
    @Volatile
    @JvmStatic
    var dismissed = false
}
