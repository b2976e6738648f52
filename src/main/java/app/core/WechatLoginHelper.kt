/*
 * Starts WeChat sign-in: it registers the app id from resources with the SDK, then sends an auth
 * request for user info. No answer comes back through this method.
 */
package app.core

import android.app.Activity

import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import wind.step.walk.steptw.R

object WechatLoginHelper {
    @JvmStatic
    fun login(activity: Activity) {
        val appId = activity.getString(R.string.wechat_app_id)
        val api = WXAPIFactory.createWXAPI(activity, appId, true)
        api.registerApp(appId)
        val req = SendAuth.Req()
        req.scope = "snsapi_userinfo"
        api.sendReq(req)
    }
}
