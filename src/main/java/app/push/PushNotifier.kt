/*
 * Posts wallpaper notifications and keeps Firebase Cloud Messaging topic subscriptions in line
 * with local storage. showNotification first returns false during quiet hours or when the user has
 * turned notifications off. Otherwise it stamps an ID into the bundle, wraps the bundle in an
 * intent to MainActivity, and picks the channel and group by whether the push came from FCM. For
 * the image it uses the given bitmap, then the icon URL, and finally the launcher icon with
 * big-text style. subscribeTopics builds the wanted topic set, stores it, and diffs it against the
 * stored list so that only changed topics are unsubscribed or subscribed.
 */
package app.push

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.RingtoneManager
import android.os.Build
import android.os.Bundle

import androidx.core.app.NotificationCompat

import app.config.AppConfig
import app.config.RemoteConfig
import app.network.endpoint.ApiEndpoints
import app.image.ImageLoader

import com.bumptech.glide.request.RequestOptions
import com.google.firebase.messaging.FirebaseMessaging
import com.hd.video.wallpaper.App
import com.hd.video.wallpaper.R
import com.hd.video.wallpaper.ui.main.MainActivity

import java.util.Calendar
import java.util.Locale

internal object PushNotifier {
    private val packageName = "com.hd.video.wallpaper"
    private val SCHEME_HTTP = "http"

    fun showNotification(
        bundle: Bundle,
        bitmap: Bitmap? = null,
        urlIcon: String? = null,
        isFCM: Boolean = false
    ): Boolean {
        val calendar = Calendar.getInstance()
        val hours = calendar.get(Calendar.HOUR_OF_DAY)
        // Nothing is shown from 22:00 through 06:59 local time, for example at 06:45 hours is 6
        // and this returns false, while 07:00 passes.
        if (hours >= 22 || hours <= 6) {
            // sleep
            return false
        }

        val context = App
            .getInstance().applicationContext ?: return false

        // check enable notifications
        if (!App.getInstance().localStorage.isNotificationEnabled) {
            return false
        }

        // Truncating to Int keeps only the low 32 bits of the clock, so the value can be negative.
        // It serves as the bundle ID, the PendingIntent request code and the notification id, and
        // distinct request codes keep each notification's extras apart under FLAG_UPDATE_CURRENT.
        val randomId = System.currentTimeMillis().toInt()
        bundle.putString("ID", "" + randomId)

        val title = bundle.getString("TITLE")
        val message = bundle.getString("MESSAGE")

        val intent = Intent().apply {
            action = "$packageName.notification"
            setClass(context, MainActivity::class.java)
            addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            putExtra("NOTIFICATION", bundle)
        }
        // Apps targeting Android 12 or later must state mutability, hence FLAG_IMMUTABLE.
        val pendingIntent = PendingIntent.getActivity(
            context,
            randomId,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        val soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        // This ID must match the channel created below on Android 8 and later, or the notification
        // will not appear there.
        val NOTIFICATION_CHANNEL_ID = if (isFCM) packageName else "$packageName.openApp"

        val notificationBuilder = NotificationCompat
            .Builder(context, NOTIFICATION_CHANNEL_ID)
            .setSmallIcon(R.mipmap.ic_notification_small)
            .setTicker(title)
            .setContentTitle(title)
            .setContentText(message)
            .setAutoCancel(true)
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
            .setSound(soundUri)
            .setContentIntent(pendingIntent)
            .setGroup(if (isFCM) "$packageName.fcm" else "$packageName.offline")

        var notificationImage = bitmap

        // A bitmap passed by the caller wins. Otherwise a relative icon path is appended to the
        // base URL, for example "img/a.jpg" becomes base + "img/a.jpg", and because "http" is a
        // prefix of "https" both schemes are used as given.
        if (notificationImage == null) {
            notificationImage = try {
                if (urlIcon != null) {
                    val imageUrl =
                        if (urlIcon.startsWith(SCHEME_HTTP)) {
                            urlIcon
                        } else {
                            ApiEndpoints.getBaseUrl(
                                isOrigin = false
                            ) + urlIcon
                        }

                    ImageLoader.instance.loadBitmap(imageUrl,
                        RequestOptions()
                            .override(
                                AppConfig.screenWidth,
                                AppConfig.screenHeight
                            )
                    )
                } else {
                    null
                }
            } catch (e: Exception) {
                null
            }
        }

        // bigLargeIcon(null) hides the large icon in the expanded view so the picture is not shown
        // twice. SUMMARY_TEXT is optional and is set only when present.
        if (notificationImage != null) {
            notificationBuilder
                .setLargeIcon(notificationImage)
                .setStyle(
                    NotificationCompat
                        .BigPictureStyle()
                        .bigPicture(notificationImage)
                        .bigLargeIcon(null)
                        .apply<NotificationCompat.BigPictureStyle> {
                            bundle.getString(
                                "SUMMARY_TEXT"
                            )?.let {
                                setSummaryText(it)
                            }
                        }
                )
        } else {
            notificationBuilder
                .setLargeIcon(
                    BitmapFactory.decodeResource(
                        context.resources,
                        R.mipmap.ic_launcher
                    )
                )
                .setStyle(
                    NotificationCompat.BigTextStyle().bigText(
                        message
                    )
                )
        }

        // Before Android 7.0 (API 24) a group summary notification is posted explicitly after the
        // item.
        val createGroup = Build.VERSION.SDK_INT < Build.VERSION_CODES.N
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Channels are required from Android 8.0, and creating a channel that already exists does
        // not fail, so this runs on every call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(NotificationChannel(NOTIFICATION_CHANNEL_ID,
                context.getString(if (isFCM) R.string.notification_channel_push else R.string.notification_channel_local),
                NotificationManager.IMPORTANCE_DEFAULT))
        }
        notificationManager.notify(randomId, notificationBuilder.build())

        if (createGroup) {
            val summary = NotificationCompat
                .Builder(context, NOTIFICATION_CHANNEL_ID)
                .setContentTitle(title)
                .setContentText(message)
                .setSmallIcon(R.mipmap.ic_notification_small)
                .setStyle(NotificationCompat.InboxStyle())
                .setGroup(if (isFCM) "$packageName.fcm" else "$packageName.offline")
                .setGroupSummary(true)
                .build()
            // The summary uses the fixed ids 0 for FCM and 1 for local, so each group keeps one
            // summary that later posts replace.
            notificationManager.notify(if (isFCM) 0 else 1, summary)
        }

        return true
    }

    fun subscribeTopics() {
        if (!App.getInstance().localStorage.isNotificationEnabled) {
            return
        }

        // A mutable copy is taken because the diff below removes entries from it.
        val listTopicsOld = App.getInstance().localStorage.subscribedTopics.toMutableList()

        // If the remote country is still the default, it is derived from the device language. For
        // example, device "pt" with "pt_BR" supported becomes "BR". With no supported entry
        // starting with the language code, the default country is kept.
        val country = let {
            if (RemoteConfig.country == RemoteConfig.defaultCountry) {
                val langCode = Locale.getDefault().language.lowercase(Locale.ENGLISH)

                val lang = RemoteConfig.supportedLanguages.firstOrNull { item ->
                    item.startsWith(langCode)
                }

                lang?.replace("${langCode}_", "") ?: RemoteConfig.defaultCountry
            } else {
                RemoteConfig.country
            }
        }

        // This is a set, so a topic repeated in listTopicsFCM is kept only once.
        val listTopicsNew = mutableSetOf(
            "version_1.2.9",
            "country_" + country.uppercase(Locale.ENGLISH)
        )

        listTopicsNew.addAll(RemoteConfig.remoteSettings.listTopicsFCM)

        // The full wanted set is assigned here, before the diff below removes entries from this
        // same set object.
        App.getInstance().localStorage.subscribedTopics = listTopicsNew

        // Topics found in both collections are removed from both. The index advances only on a
        // miss, because removeAt shifts the next element into position i. For example, old [a, b]
        // and new {b, c} leave old [a] and new {c}, so a is unsubscribed and c is subscribed.
        var i = 0
        while (i < listTopicsOld.size) {
            val search = listTopicsNew.find { it == listTopicsOld[i] }
            if (search != null) {
                listTopicsNew.remove(search)
                listTopicsOld.removeAt(i)
            } else {
                i++
            }
        }

        // The completion listeners are empty, so the outcome of each unsubscribe and subscribe
        // call is not inspected.
        listTopicsOld.forEach { item ->
            FirebaseMessaging
                .getInstance()
                .unsubscribeFromTopic(item)
                .addOnCompleteListener {
            }
        }

        listTopicsNew.forEach { item ->
            FirebaseMessaging
                .getInstance()
                .subscribeToTopic(item)
                .addOnCompleteListener {
                }
        }
    }

}
