// Stand-in for the Umeng SDK's HelperUtils, which no registry serves: only the call the app makes.
package com.umeng.commonsdk.statistics.common

import java.security.MessageDigest

object HelperUtils {
    /** The lowercase hex MD5 of [s]'s UTF-8 bytes. */
    @JvmStatic
    fun getMD5(s: String): String =
        MessageDigest.getInstance("MD5").digest(s.toByteArray()).joinToString("") { "%02x".format(it) }
}
