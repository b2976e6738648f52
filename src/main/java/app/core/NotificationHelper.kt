/*
 * Builds the app's persistent custom-layout notification, alternating every 12 hours between a
 * plain and a red-packet layout, in full-size or small variants. The toggle flag and its last
 * switch time live in LayoutPrefs, and buildNotification reads both before writing a new
 * timestamp. isSpecialRom, backed by canResolveIntent, decides which variant applies, using the
 * platform version, build fields and whether one particular activity resolves. Tapping the
 * notification opens the splash screen.
 */
package app.core

import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationChannelGroup
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.widget.RemoteViews

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat

import com.pelvivel.superpower.app.SuperPowerApplication
import com.pelvivel.superpower.ui.activity.CNDCGJSplashActivity

import java.util.Locale

import kotlin.jvm.JvmStatic

import wind.step.walk.steptw.R

object NotificationHelper {

    @JvmField
    val channelId = StringDecoder.decode("")
    @JvmField
    val channelName = StringDecoder.decode("")
    @JvmField
    val groupId = StringDecoder.decode("")

    /**
     * Can be called on every refresh, because creating a channel whose id already exists keeps
     * that channel. When prepage is true, an extra analytics event is logged.
     */
    @SuppressLint("StringFormatInvalid")
    @JvmStatic
    fun buildNotification(prepage: Boolean): Notification {

        val application = SuperPowerApplication.getInstance()

        val notificationManager =
            application.getSystemService(StringDecoder.decode("")) as NotificationManager

        // Android 08新增渠道id
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The group is created before the channel that refers to it. The channel is then
            // registered through both the compat wrapper and the platform manager.
            val notificationManagerCompat = NotificationManagerCompat.from(application)
            notificationManagerCompat.createNotificationChannelGroup(
                NotificationChannelGroup(
                    groupId,
                    groupId
                )
            )
            // 设置渠道属性
            val notificationChannel =
                NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_DEFAULT)
            notificationChannel.group = groupId
            notificationManagerCompat.createNotificationChannel(notificationChannel)
            notificationManager.createNotificationChannel(notificationChannel)
        }

        if (prepage) {
            EventTracker.track(StringDecoder.decode(""))
        }

        // FLAG_IMMUTABLE exists from Android 6 on, and apps targeting Android 12 must give every
        // PendingIntent a mutability flag.
        var flag = PendingIntent.FLAG_UPDATE_CURRENT
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flag = PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        }

        // 区分不同手机
        // 每 12 小时在普通布局和红包布局之间切换一次
        var notificationLayoutId = R.layout.resident_notification_layout
        // Full-size layouts are used only off special ROMs and when enabled config does not prefer
        // the small one. In both branches flag 0 means red packet and 1 means plain, and the flag
        // flips only after more than 12 hours (43200000 ms). Example: flag 0 with 13 hours elapsed
        // sets flag 1 and shows plain; a call one hour later sees flag 1 and a fresh timestamp, so
        // it stays plain.
        if (!isSpecialRom(application) && !(AppConfig.isEnabled() && NotificationConfig.isSmallLayoutPreferred())) {
            if (System.currentTimeMillis() - LayoutPrefs.instance.getLastSwitchTime() > 43200000L) {
                if (LayoutPrefs.instance.getLayoutFlag() == 0) {
                    LayoutPrefs.instance.setLayoutFlag(1)
                } else {
                    LayoutPrefs.instance.setLayoutFlag(0)
                    notificationLayoutId = R.layout.resident_notification_redpacket_layout
                }
            } else if (LayoutPrefs.instance.getLayoutFlag() == 0) {
                notificationLayoutId = R.layout.resident_notification_redpacket_layout
            }
        } else {
            if (System.currentTimeMillis() - LayoutPrefs.instance.getLastSwitchTime() > 43200000L) {
                if (LayoutPrefs.instance.getLayoutFlag() == 0) {
                    LayoutPrefs.instance.setLayoutFlag(1)
                    notificationLayoutId = R.layout.small_notification_layout
                } else {
                    LayoutPrefs.instance.setLayoutFlag(0)
                    notificationLayoutId = R.layout.small_resident_notification_redpacket_layout
                }
            } else if (LayoutPrefs.instance.getLayoutFlag() != 0) {
                notificationLayoutId = R.layout.small_notification_layout
            } else {
                notificationLayoutId = R.layout.small_resident_notification_redpacket_layout
            }
        }

        //红包
        if (System.currentTimeMillis() - LayoutPrefs.instance.getLastSwitchTime() > 43200000L) LayoutPrefs.instance.setLastSwitchTime(System.currentTimeMillis())

        // The last switch time is reset only after the layout choice, because that choice compares
        // against the old time; resetting it earlier would keep the flag from ever flipping.
        val contentView = RemoteViews(application.packageName, notificationLayoutId)

        if(notificationLayoutId ==R.layout.resident_notification_redpacket_layout){
            contentView.setTextViewText(R.id.tv_title,StringDecoder.decode(""));
            contentView.setTextViewText(R.id.tv_btn, StringDecoder.decode(""))
        }

        if(notificationLayoutId ==R.layout.small_resident_notification_redpacket_layout){
            contentView.setTextViewText(R.id.tv_title,StringDecoder.decode(""));
            contentView.setTextViewText(R.id.tv_btn, StringDecoder.decode(""))
        }

        // Both red-packet variants show the current coin count, formatted by AppUtils with 10000
        // as the second argument.
        if(notificationLayoutId ==R.layout.resident_notification_redpacket_layout||notificationLayoutId ==R.layout.small_resident_notification_redpacket_layout){
            contentView.setTextViewText(R.id.tv_redpacket, AppUtils.formatCoins(CoinStore.getCoinCount(),10000L));
        }

        val intent = Intent(application, CNDCGJSplashActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        intent.putExtra(StringDecoder.decode(""), StringDecoder.decode(""))

        // The fixed request code 1003 with FLAG_UPDATE_CURRENT makes every rebuild update one
        // shared PendingIntent. It is bound to the layout's root, so a tap anywhere on the custom
        // content opens the splash screen.
        val pendingIntent = PendingIntent.getActivity(application, 1003, intent, flag)
        contentView.setOnClickPendingIntent(R.id.notification_root, pendingIntent)

        // Ongoing and not auto-cancelled, so tapping leaves the notification in place. Sound and
        // vibration are null, so refreshes stay silent.
        return NotificationCompat.Builder(application, channelId) // 必填
                .setSmallIcon(R.mipmap.ic_app_icon) // 必填  小icon图标
                .setPriority(NotificationCompat.PRIORITY_DEFAULT) //优先级
                .setTicker("") // 设置顶部弹出通知栏显示的内容
                .setContentTitle("") // 显示的标题
                .setOngoing(true) // 一直显示
                .setAutoCancel(false) // true = 点击通知时 会自动消失
                .setVibrate(null)
                .setSound(null)
                .setGroup(groupId)
                .setShowWhen(false)
                .let {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        it.setCustomContentView(contentView);
                    } else {
                        it.setContent(contentView)
                    }
                }
                .apply {
                    // Marked as the group summary unless NotificationConfig disables it.
                    if (!NotificationConfig.isGroupSummaryDisabled()) {
                        setGroupSummary(true)
                    }
                }.build()
    }

    /**
     * Returns true when the package manager finds at least one activity for the intent. An empty
     * list means no matching component is installed.
     */
    @SuppressLint("WrongConstant")
    fun canResolveIntent(context: Context, intent: Intent): Boolean {
        val list = context.packageManager.queryIntentActivities(intent, 1)
        return list.size > 0
    }

    /**
     * Any single match is enough: Android 8.1 or older, a manufacturer, build ID or brand match, a
     * resolvable component, or a model substring. The first model substring only sets result,
     * while the second returns at once; both end in true.
     */
    fun isSpecialRom(context: Context): Boolean {
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O_MR1) {
            return true
        }

        if (StringDecoder.decode("").equals(
                Build.MANUFACTURER,
                ignoreCase = true
            )
        ) {
            return true
        }

        val intent = Intent(StringDecoder.decode(""))
        intent.setClassName(
            StringDecoder.decode(""),
            StringDecoder.decode("")
        )
        if (canResolveIntent(context, intent)) {
            return true
        }
        var result = StringDecoder.decode("").equals(Build.ID, ignoreCase = true)
        if (StringDecoder.decode("").equals(Build.BRAND, ignoreCase = true)) {
            result = true
        }
        val name = Build.MODEL
        if (name != null) {
            val lowerCase = name.lowercase(Locale.getDefault())
            if (lowerCase.contains(StringDecoder.decode(""))) {
                result = true
            }
            if (lowerCase.contains(StringDecoder.decode(""))) {
                return true
            }
        }
        return result
    }
}
