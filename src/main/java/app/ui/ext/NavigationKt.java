/*
 * Navigation helpers for fragments and activities. They open the app settings screen, open the
 * Intercom message composer with an optional preset line, open URLs in a viewer app, start
 * activities by class and show styled long toasts. The fragment-based helpers first resolve the
 * host activity or context and do nothing when the fragment is detached and that lookup returns
 * null. The help-chat path runs openHelpChat, then openHelpChatWithMessage$default, then
 * tryOpenHelpChat, then openMessageComposer.
 */
package app.ui.ext;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.resources2.StringRes;
import app.ui.base.BaseActivity;
import app.ui.base.BaseFragment;
import io.intercom.android.sdk.Intercom;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import timber.log.Timber;

public final class NavigationKt {
   /**
    * Acts only when the host activity is a BaseActivity; a detached fragment or another activity
    * type makes the call a no-op.
    */
   public static final void openAppSettingsDetails(BaseFragment<?> $this$openAppSettingsDetails) {
      Intrinsics.checkParameterIsNotNull($this$openAppSettingsDetails, "$this$openAppSettingsDetails");
      FragmentActivity activity = $this$openAppSettingsDetails.getActivity();
      if (!(activity instanceof BaseActivity)) {
         activity = null;
      }

      BaseActivity baseActivity = (BaseActivity)activity;
      if (baseActivity != null) {
         ActivityExtKt.openAppSettingsDetails((BaseActivity)baseActivity);
      }

   }

   /**
    * Passes mask 1 so no message id is used; the composer then opens with just the prefix text.
    */
   public static final void openHelpChat(Fragment $this$openHelpChat) {
      Intrinsics.checkParameterIsNotNull($this$openHelpChat, "$this$openHelpChat");
      FragmentActivity activity = $this$openHelpChat.getActivity();
      if (activity != null) {
         openHelpChatWithMessage$default((FragmentActivity)activity, (Integer)null, 1, (Object)null);
      }

   }

   /**
    * messageId is a string resource id whose text is added after the prefix; null means the prefix
    * only.
    */
   public static final void openHelpChatWithMessage(FragmentActivity $this$openHelpChat, Integer messageId) {
      Intrinsics.checkParameterIsNotNull($this$openHelpChat, "$this$openHelpChat");
      tryOpenHelpChat((Context)$this$openHelpChat, messageId);
   }

   /**
    * A set mask bit 1 forces messageId to null whatever was passed.
    */
   public static void openHelpChatWithMessage$default(FragmentActivity activity, Integer messageId, int mask, Object ignored) {
      if ((mask & 1) != 0) {
         messageId = null;
      }

      openHelpChatWithMessage(activity, messageId);
   }

   private static final void tryOpenHelpChat(Context $this$tryOpenHelpChat, Integer messageId) {
      // An IllegalStateException from the first attempt is logged and the composer is opened once
      // more without the message; an exception from that second attempt is not caught here.
      try {
         openMessageComposer($this$tryOpenHelpChat, messageId);
      } catch (IllegalStateException e) {
         Timber.e((Throwable)e, "openHelpChatMessenger");
         // retry without the extra message text
         openMessageComposer($this$tryOpenHelpChat, (Integer)null);
      }

   }

   /**
    * The composer text is the MESSAGE_PREFIX string plus trace, giving "<prefix> <message>. " with
    * an id and "<prefix> " without one.
    */
   private static final void openMessageComposer(Context $this$openMessageComposer, Integer messageId) {
      String trace;
      if (messageId != null) {
         StringBuilder builder = new StringBuilder();
         builder.append(" ");
         builder.append($this$openMessageComposer.getString(messageId));
         builder.append(". ");
         trace = builder.toString();
      } else {
         trace = " ";
      }

      Intercom intercom = Intercom.client();
      StringBuilder message = new StringBuilder();
      message.append($this$openMessageComposer.getString(StringRes.MESSAGE_PREFIX));
      message.append(trace);
      intercom.displayMessageComposer(message.toString());
   }

   public static final void openUrl(FragmentActivity $this$openUrl, String url) {
      Intrinsics.checkParameterIsNotNull($this$openUrl, "$this$openUrl");
      Intrinsics.checkParameterIsNotNull(url, "url");
      String schemedUrl;
      if (!StringsKt.startsWith(url, "http://", false) && !StringsKt.startsWith(url, "https://", false)) {
         StringBuilder builder = new StringBuilder();
         builder.append("http://");
         builder.append(url);
         schemedUrl = builder.toString();
      } else {
         schemedUrl = url;
      }

      String fullUrl = schemedUrl;
      Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(fullUrl));
      // startActivity throws ActivityNotFoundException when no installed app handles the VIEW
      // intent, and nothing here catches it.
      $this$openUrl.startActivity(intent);
   }

   /**
    * This is a no-op when the fragment has no context; the same context is read again to build the
    * explicit Intent.
    */
   public static final <T> void start(BaseFragment<?> $this$start, Class<T> activity) {
      Intrinsics.checkParameterIsNotNull($this$start, "$this$start");
      Intrinsics.checkParameterIsNotNull(activity, "activity");
      Context context = $this$start.getContext();
      if (context != null) {
         context.startActivity(new Intent($this$start.getContext(), activity));
      }
   }

   /**
    * Fragment.getString needs an attached fragment and throws IllegalStateException otherwise.
    */
   public static final void toastResource(Fragment $this$toast, int textId) {
      Intrinsics.checkParameterIsNotNull($this$toast, "$this$toast");
      String text = $this$toast.getString(textId);
      Intrinsics.checkExpressionValueIsNotNull(text, "getString(textId)");
      toastText($this$toast, text);
   }

   public static final void toastText(Fragment $this$toast, String text) {
      Intrinsics.checkParameterIsNotNull($this$toast, "$this$toast");
      Intrinsics.checkParameterIsNotNull(text, "text");
      // Duration 1 is Toast.LENGTH_LONG; the toast goes through styleToast before it is shown.
      Toast toast = Toast.makeText($this$toast.getContext(), text, 1);
      Intrinsics.checkExpressionValueIsNotNull(toast, "Toast.makeText(context, text, Toast.LENGTH_LONG)");
      ToastStyleKt.styleToast(toast, $this$toast.getContext()).show();
   }
}
