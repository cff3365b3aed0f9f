/*
 * Receives Firebase Cloud Messaging pushes and turns them into local notifications. Intercom
 * pushes are handed to the Intercom client first. Other messages are routed by their eventType
 * through NotificationType, and each handler builds a title and body either from string resource
 * names carried in the payload or from fixed resources. A handler skips its notification when the
 * text can't be resolved. The notifications this class posts go through showNotification or
 * showNotificationResources, which need notificationsDelegate, so the injection in onCreate must
 * happen before any message is handled. New tokens are stored in the shared app state and
 * announced by broadcast.
 */
package com.fentetix.notifications.service;

import android.content.Context;
import android.content.Intent;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.fentetix.bolt.boltserver.model.User;

import app.session.AppContainer;
import app.mapping.UserMapperKt;
import app.intercom.FeatureFlags;
import bolt.state.BoltState;
import app.common.notifications.R;
import app.notification.intent.IntentProvider;
import app.notification.type.NotificationType;
import app.notification.NotificationHelperKt;

import dagger.android.AndroidInjection;

import io.intercom.android.sdk.push.IntercomPushClient;

import java.lang.reflect.Type;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import timber.log.Timber;

public final class BoltFcmService extends FirebaseMessagingService {
    public static final Companion Companion = new Companion(null);
    /**
     * Used only to recognise Intercom pushes and forward them.
     */
    private final IntercomPushClient intercomClient = new IntercomPushClient();
    /**
     * The Gson instance is built by GsonProvider on the first getGson call and reused for the life
     * of this service instance.
     */
    private final Lazy gsonLazy = LazyKt.lazy(GsonProvider.instance);
    /**
     * Public so the members injector can assign it; it stays null until onCreate's injection runs.
     */
    public IntentProvider notificationsDelegate;

    private final Gson getGson() {
        return (Gson) this.gsonLazy.getValue();
    }

    // Resolves a string resource by its name; empty if it can't be resolved
    private final String getLocalizedString(String key) {
        try {
            // If no string resource has this name, getIdentifier returns 0, getString then throws,
            // and the catch turns that into an empty string.
            int resId = getResources().getIdentifier(key, "string", getPackageName());
            String string = getString(resId);
            Intrinsics.checkNotNullExpressionValue(string, "getString(resId)");
            return string;
        } catch (Exception e2) {
            e2.printStackTrace();
            return "";
        }
    }

    /**
     * The lookup matches getLocalizedString, but formatArg fills the resource's format
     * placeholder; an unresolved name also yields "".
     */
    private final String getFormattedLocalizedString(String key, String formatArg) {
        try {
            int resId = getResources().getIdentifier(key, "string", getPackageName());
            String string = getString(resId, formatArg);
            Intrinsics.checkNotNullExpressionValue(string, "getString(resId, formatArg)");
            return string;
        } catch (Exception e2) {
            e2.printStackTrace();
            return "";
        }
    }

    private final void handleBatteryPercentage(Map<String, String> data) {
        // The token carries the full generic type, so Gson can build a string map instead of an
        // untyped object.
        Type itemsMapType = new MapTypeToken().getType();
        Intrinsics.checkNotNullExpressionValue(itemsMapType, "object : TypeToken<Map<String, String>?>() {}.type");
        Map map = null;
        try {
            // The "attributes" entry holds a JSON object encoded as a string. A parse error or a
            // null result throws inside the try, and map stays null.
            Object fromJson = getGson().fromJson(data.get("attributes"), itemsMapType);
            Intrinsics.checkNotNullExpressionValue(fromJson, "gson.fromJson(data[EVENT\u2026TTRIBUTES], itemsMapType)");
            Map parsed = (Map) fromJson;
            map = parsed;
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        // The empty map keeps the percentage lookup below from hitting null.
        if (map == null) {
            map = MapsKt.emptyMap();
        }
        Map attributes = map;
        String percentage = (String) attributes.get("percentage");
        if (percentage == null) {
            percentage = "";
        }
        String title = getLocalizedString(data.get("title_loc_key"));
        // With attributes {"percentage":"20"} the format argument is "20%"; without a percentage
        // it is just "%".
        String body = getFormattedLocalizedString(data.get("body_loc_key"), percentage + "%");
        // The notification appears only when both texts resolve to non-blank strings; an unknown
        // loc key drops it without notice.
        if (!StringsKt.isBlank(title) && !StringsKt.isBlank(body)) {
            showNotification(title, body);
        }
    }

    private final void handleGeofenceProhibited(User user) {
        FeatureFlags.INSTANCE.setUser(UserMapperKt.toUserDto(user), true);
        // Receivers registered for this action are told to refresh rentals before the notification
        // appears.
        getApplicationContext().sendBroadcast(new Intent("com.fentetix.bolt.ACTION_UPDATE_RENTALS"));
        String string = getString(R.string.app_name);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.app_name)");
        String string2 = getString(R.string.you_entered_no_ride_zone);
        Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.you_entered_no_ride_zone)");
        showNotification(string, string2);
    }

    /**
     * Uses fixed resource ids rather than names from the payload.
     */
    private final void showNotificationResources(int titleId, int textId) {
        Context context = getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(context, "applicationContext");
        IntentProvider intentProvider = this.notificationsDelegate;
        // Throws UninitializedPropertyAccessException when the injection has not run yet.
        if (intentProvider == null) {
            Intrinsics.throwUninitializedPropertyAccessException("notificationsDelegate");
        }
        Intent intent = intentProvider.createIntent(this);
        String string = getString(titleId);
        Intrinsics.checkNotNullExpressionValue(string, "getString(titleId)");
        String string2 = getString(textId);
        Intrinsics.checkNotNullExpressionValue(string2, "getString(textId)");
        NotificationHelperKt.showNotification(context, intent, string, string2);
    }

    private final void showNotification(String title, String body) {
        Context context = getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(context, "applicationContext");
        IntentProvider intentProvider = this.notificationsDelegate;
        if (intentProvider == null) {
            Intrinsics.throwUninitializedPropertyAccessException("notificationsDelegate");
        }
        NotificationHelperKt.showNotification(context, intentProvider.createIntent(this), title, body);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Injection runs right after super.onCreate and before any message can arrive, which
        // supplies notificationsDelegate.
        AndroidInjection.inject(this);
    }

    @Override
    public void onMessageReceived(RemoteMessage message) {
        Intrinsics.checkNotNullParameter(message, "message");
        super.onMessageReceived(message);
        Timber.d("Push received");
        Timber.d("Notification Data: %s", message.getData());
        Object[] objArr = new Object[1];
        RemoteMessage.Notification notification = message.getNotification();
        // getNotification is null for data-only messages, so the logged body is then null.
        objArr[0] = notification != null ? notification.getBody() : null;
        Timber.d("Notification Message Body: %s", objArr);
        Map<String, String> data = message.getData();
        Intrinsics.checkNotNullExpressionValue(data, "message.data");
        // Intercom pushes return early and never reach the eventType routing below.
        if (this.intercomClient.isIntercomPush(data)) {
            Timber.d("Intercom push received");
            this.intercomClient.handlePush(getApplication(), data);
            return;
        }
        String eventType = data.get("eventType");
        // A null result, or a type not listed in the switch, falls through to the generic path
        // after the switch.
        NotificationType notificationType = NotificationType.Companion.fromKey(eventType);
        if (notificationType != null) {
            switch (notificationType) {
                case GEOFENCE_PROHIBITED: {
                    // This event needs the "user" field to hold User JSON. A null parse result
                    // fails the not-null check and throws out of this method.
                    String userJson = data.get("user");
                    Object fromJson = getGson().fromJson(userJson, User.class);
                    Intrinsics.checkNotNullExpressionValue(fromJson, "gson.fromJson(user, User::class.java)");
                    User user = (User) fromJson;
                    handleGeofenceProhibited(user);
                    return;
                }
                case THROTTLE_DISABLE_ON_ENTRY:
                case THROTTLE_DISABLE_ON_EXIT:
                case AUTOLOCK:
                case DEVICE_BATTERY_LOW:
                case DEVICE_BATTERY_LOW_LOCK: {
                    // Both resource names come from the payload, and both must resolve to
                    // non-blank text.
                    String title = getLocalizedString(data.get("title_loc_key"));
                    String text = getLocalizedString(data.get("body_loc_key"));
                    if (!StringsKt.isBlank(title) && !StringsKt.isBlank(text)) {
                        showNotification(title, text);
                    }
                    return;
                }
                case DEVICE_BATTERY_LOW_PERCENTAGE:
                    // The percentage variant also needs the "attributes" JSON to build its format
                    // argument.
                    handleBatteryPercentage(data);
                    return;
                case PREPAID_BALANCE_EMPTY:
                case PREPAID_BALANCE_EMPTY_THROTTLE_DISABLED:
                    // The prepaid cases ignore any payload text and use fixed strings.
                    showNotificationResources(R.string.app_name, R.string.prepaid_balance_empty);
                    return;
                case PREPAID_BALANCE_EMPTY_END_RIDE:
                    showNotificationResources(R.string.app_name, R.string.prepaid_balance_empty_ride_ended);
                    return;
                default:
                    break;
            }
        }
        // Unknown event: fall back to the "message" field and the notification payload
        Timber.d("Unknown event type " + eventType + ". Show notification message");
        // The "message" field and the notification body are checked independently, so one push can
        // cause two showNotification calls.
        String messageText = data.get("message");
        if (messageText != null) {
            String string = getString(R.string.app_name);
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.app_name)");
            showNotification(string, messageText);
        }
        RemoteMessage.Notification notification1 = message.getNotification();
        if (notification1 != null) {
            String body = notification1.getBody();
            if (body != null) {
                RemoteMessage.Notification notification2 = message.getNotification();
                String title;
                // The app name stands in when the notification has no title.
                if (notification2 == null || (title = notification2.getTitle()) == null) {
                    title = getString(R.string.app_name);
                }
                Intrinsics.checkNotNullExpressionValue(title, "message.notification?.ti\u2026String(R.string.app_name)");
                Intrinsics.checkNotNullExpressionValue(body, "body");
                showNotification(title, body);
            }
        }
    }

    @Override
    public void onNewToken(String token) {
        Intrinsics.checkNotNullParameter(token, "token");
        super.onNewToken(token);
        Timber.d("onNewToken");
        // isBlank also rejects whitespace-only tokens, and nothing is stored for them.
        if (StringsKt.isBlank(token)) {
            Timber.d("New token is null or blank");
            return;
        }
        // The Intercom and FCM registered flags are cleared before the token is stored. The
        // broadcast then announces the new token.
        BoltState userPrefs = AppContainer.AppConfig.getAppConfig();
        userPrefs.setIntercomRegistered(false);
        userPrefs.setFcmRegistered(false);
        userPrefs.setFcmToken(token);
        getApplicationContext().sendBroadcast(new Intent("com.fentetix.bolt.ACTION_NEW_TOKEN"));
    }

    /**
     * Holds no members; the static Companion field is created through the marker constructor.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
