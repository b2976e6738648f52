/*
 * Sends one request through an OkHttp client with QueryParamInterceptor to a local MockWebServer,
 * then checks the query the server received. The page parameter must survive, 17 values must be
 * appended in a fixed order, and the last value must be an MD5 sign.
 */
import android.os.Build

import app.core.QueryParamInterceptor

import dgb.io.DeviceIdUtil

import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

import java.net.InetAddress
import java.security.MessageDigest
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class QueryParamInterceptorTest {

    @Test
    fun addsTheDeviceQueryAndItsSign() {
        val server = MockWebServer()
        server.enqueue(MockResponse())
        // Port 0 picks any free port, and the loopback address keeps the test off the network.
        server.start(InetAddress.getByName("127.0.0.1"), 0)
        val client = OkHttpClient.Builder().addInterceptor(QueryParamInterceptor()).build()
        client.newCall(Request.Builder().url(server.url("/steps?page=1")).build()).execute().close()

        // takeRequest returns what the server received, after the interceptor ran.
        val url = server.takeRequest().requestUrl
        server.shutdown()
        assertEquals("1", url.queryParameter("page"))
        // the parameter names are hidden strings, so all empty: the values come in the interceptor's order
        val values = url.queryParameterValues("")
        assertEquals(17, values.size)
        val deviceId = DeviceIdUtil.getDeviceId(RuntimeEnvironment.getApplication())
        assertEquals(listOf(Build.MODEL, Build.MANUFACTURER), values.subList(0, 2))
        // The positions are fixed: 0 and 1 are model and manufacturer, 7 is the language, 9 to 11
        // are the version type, country and client info, and 13 and 14 are brand and device id.
        assertEquals(Locale.getDefault().language, values[7])
        assertEquals(listOf("release", Locale.getDefault().country, "wind.step.walk.steptw_1"), values.subList(9, 12))
        assertEquals(listOf(Build.BRAND, deviceId, ""), values.subList(13, 16))

        // The sign is the lowercase hex MD5 of the device id, the language and value 12, joined in
        // that order; each of the 16 digest bytes becomes two hex digits, 32 characters in all.
        val raw = deviceId + values[7] + values[12]
        val sign = MessageDigest.getInstance("MD5").digest(raw.toByteArray()).joinToString("") { "%02x".format(it) }
        assertEquals(sign, values[16])
    }
}
