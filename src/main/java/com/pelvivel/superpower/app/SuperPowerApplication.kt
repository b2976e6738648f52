/*
 * The Application subclass. onCreate stores the instance that AppPrefs and AppUtils reach
 * statically, so a call to getInstance before then fails on the uninitialized lateinit. The class
 * also answers the alternate-mode setting and posts the resident notification.
 */
package com.pelvivel.superpower.app

import android.annotation.SuppressLint
import android.app.Application

import androidx.core.app.NotificationManagerCompat

import app.core.AppPrefs
import app.core.NotificationHelper

class SuperPowerApplication : Application() {

    companion object {
        /**
         * The id is fixed, so each openIbu call replaces the earlier notification instead of
         * adding another one.
         */
        private const val RESIDENT_NOTIFICATION_ID = 1001
        private lateinit var instance: SuperPowerApplication

        @JvmStatic
        fun getInstance(): SuperPowerApplication = instance

        /** The app's alternate mode, a setting in prefs. */
        @JvmStatic
        fun isAlternateMode(): Boolean = AppPrefs.get().getBoolean("alternate_mode", false)

        @JvmStatic
        fun useDefaultLinks(): Boolean = !isAlternateMode()
    }

    override fun onCreate() {
        super.onCreate()
        instance = this
    }

    /** Posts the resident notification. */
    @SuppressLint("MissingPermission")
    fun openIbu() {
        NotificationManagerCompat.from(this)
            .notify(RESIDENT_NOTIFICATION_ID, NotificationHelper.buildNotification(false))
    }
}
