/*
 * Posts a high-importance notification that opens the given intent when tapped, creating its
 * channel first on Android O and later.
 */
package app.notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import app.core.notification.R
import java.util.Random

private const val CHANNEL_ID = "com.fentetix.bolt.BOLT_CHANNEL"

fun Context.showNotification(intent: Intent, title: String, text: String) {
    // Single-top reuses the target activity if it is already on top instead of stacking another
    // copy.
    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)

    // A random request code keeps each PendingIntent distinct instead of matching an earlier one
    // for an equal intent; it fires once and is immutable.
    val pendingIntent: PendingIntent = PendingIntent.getActivity(this, Random().nextInt(), intent, PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE)

    val notification = NotificationCompat.Builder(this, CHANNEL_ID)
        .setSmallIcon(R.drawable.ic_notification)
        .setContentTitle(title)
        .setStyle(NotificationCompat.BigTextStyle().bigText(text))
        .setContentText(text)
        .setContentIntent(pendingIntent)
        .setAutoCancel(true)
        .build()

    val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        val channel = NotificationChannel(CHANNEL_ID, getString(R.string.notification_channel_name), NotificationManager.IMPORTANCE_HIGH)
        notificationManager.createNotificationChannel(channel)
    }
    // A random id makes each call a new notification rather than replacing the previous one.
    notificationManager.notify(Random().nextInt(), notification)
}
