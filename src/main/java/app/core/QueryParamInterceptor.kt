/*
 * Adds a fixed set of device, locale and app-version query parameters to every outgoing OkHttp
 * request, then appends an MD5 signature computed over several of those values plus a salt.
 * getLanguage and getCountry supply locale codes with fallbacks. intercept rebuilds the request
 * with the extended URL before passing it down the chain.
 */
package app.core

import android.os.Build
import android.text.TextUtils

import com.pelvivel.superpower.app.SuperPowerApplication
import com.umeng.commonsdk.statistics.common.HelperUtils

import dgb.io.DeviceIdUtil

import java.io.IOException
import java.util.Locale

import okhttp3.Interceptor
import okhttp3.Response

class QueryParamInterceptor : Interceptor {

    val signSalt : String = StringDecoder.decode("")

    /**
     * Locale.getDefault() can report an empty language code, and then a fixed fallback is sent
     * instead; getCountry does the same for the country.
     */
    fun getLanguage(): String {
        var language: String = Locale.getDefault().language
        if (TextUtils.isEmpty(language)) {
            language = StringDecoder.decode("")
        }
        return language
    }

    fun getCountry(): String {
        var country: String = Locale.getDefault().country
        if (TextUtils.isEmpty(country)) {
            country = StringDecoder.decode("")
        }
        return country
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val modifiedUrl = request.url().newBuilder()
        val uuid= DeviceIdUtil.getDeviceId(SuperPowerApplication.getInstance())
        val w = StringDecoder.decode("")
        val h: String =
            StringDecoder.decode("")
        val language = getLanguage()
        // The clock is read once, and that one value feeds both the ts parameter and the
        // signature, so the two always agree.
        val ts = "" + System.currentTimeMillis()
        val verType: String = VersionTypeUtil.getVersionType(SuperPowerApplication.getInstance())

        // addQueryParameter appends rather than replaces, so a URL that already carries one of
        // these names ends up with both values.
        modifiedUrl.addQueryParameter(
            StringDecoder.decode(""),
            Build.MODEL
        )
            .addQueryParameter(
                StringDecoder.decode(""),
                Build.MANUFACTURER
            )
            .addQueryParameter(
                StringDecoder.decode(""),
                w
            )
            .addQueryParameter(
                StringDecoder.decode(""),
                StringDecoder.decode("")
            )
            .addQueryParameter(
                StringDecoder.decode(""),
                h
            )
            .addQueryParameter(StringDecoder.decode(""), "")
            .addQueryParameter(StringDecoder.decode(""), StringDecoder.decode(""))
            .addQueryParameter(StringDecoder.decode(""), language)
            .addQueryParameter(StringDecoder.decode(""), StringDecoder.decode(""))
            .addQueryParameter(
                StringDecoder.decode(""),
                if (TextUtils.isEmpty(verType)) StringDecoder.decode("") else verType
            )
            .addQueryParameter(StringDecoder.decode(""), getCountry())
            .addQueryParameter(StringDecoder.decode(""), ClientInfoUtil.getClientInfo(SuperPowerApplication.getInstance()))
            .addQueryParameter(StringDecoder.decode(""), ts)
            .addQueryParameter(StringDecoder.decode(""), Build.BRAND)
            .addQueryParameter(StringDecoder.decode(""), uuid)
            .addQueryParameter(StringDecoder.decode(""), AppConfig.getConfigParam())

        // The signature input is uuid, w, h, language, ts and the salt joined with no separator,
        // in that order; changing any value, or the order, changes the MD5. The sign parameter is
        // added after all the others.
        val raw: String =
            uuid + w + h + language + ts + signSalt
        val sign = HelperUtils.getMD5(raw)
        modifiedUrl.addQueryParameter(StringDecoder.decode(""), sign)
        val modifiedRequest = request.newBuilder().url(modifiedUrl.build()).build()
        return chain.proceed(modifiedRequest)
    }
}
