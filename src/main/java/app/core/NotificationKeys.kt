/*
 * Show count keys are this prefix plus a number, such as the prefix plus 3 that
 * CashNotifyActivityTest reads.
 */
package app.core

object NotificationKeys {
    @JvmStatic
    fun getCountKeyPrefix(): String = "notification_show_count_"
}
