/*
 * Wraps the Play in-app update manager in RxJava streams that emit UpdateState values.
 * requestUpdate fetches update info; when an update is available and allowed for type 0, it
 * registers an install-state listener and launches the update flow on the given activity. That
 * listener then ends the stream, and it is unregistered once the stream terminates.
 * checkUpdateDownloaded only reads the current install status, and completeUpdate asks the manager
 * to finish a downloaded update and records the attempt in analytics. All of these share one
 * manager, created lazily on first use.
 */
package app.update;

import android.app.Activity;
import android.content.Context;
import android.content.IntentSender;

import analytics.Analytics;
import analytics.AnalyticsEvent2;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.tasks.OnCompleteListener;
import com.google.android.play.core.tasks.OnFailureListener;
import com.google.android.play.core.tasks.OnSuccessListener;
import com.google.android.play.core.tasks.Task;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Action;

import java.lang.ref.WeakReference;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Ref;

public final class InAppUpdater {
  /**
   * Holds the AppUpdateManager; it is built from the context on the first getValue, so
   * constructing the updater does no Play work.
   */
  private final Lazy updateManager;

  public InAppUpdater(final Context context) {
    updateManager = LazyKt.lazy(new Function0<AppUpdateManager>() {
      @Override
      public final AppUpdateManager invoke() {
        return AppUpdateManagerFactory.create(context);
      }
    });
  }

  private final AppUpdateManager getAppUpdateManager() {
    return (AppUpdateManager) updateManager.getValue();
  }

  /**
   * Says whether the update info permits update type 0, the same type requestUpdate passes on to
   * startUpdateFlow.
   */
  private final boolean isImmediateAllowed(AppUpdateInfo appUpdateInfo) {
    return appUpdateInfo.isUpdateTypeAllowed(0);
  }

  /**
   * Starts the Play update flow, or ends the stream with Declined when the weakly held activity is
   * gone or no type was given. After a launch attempt it emits InProgress and leaves the stream
   * open for the install listener to finish. A SendIntentException is only logged, so InProgress
   * is emitted in that case too.
   */
  private final void startUpdateFlow(ObservableEmitter<UpdateState> emitter, Activity activity, Integer updateType, AppUpdateInfo appUpdateInfo) {
    if (updateType != null && activity != null) {
      try {
        getAppUpdateManager().startUpdateFlowForResult(appUpdateInfo, updateType, activity, 3041);
      } catch (IntentSender.SendIntentException e) {
        timber.log.Timber.d(e);
      }
      emitter.onNext(UpdateState.InProgress);
    } else {
      emitter.onNext(UpdateState.Declined);
      emitter.onComplete();
    }
  }

  public final void completeUpdate() {
    // The complete listener runs whether the task succeeded or failed, so the analytics event is
    // tracked in both cases; failures are also logged.
    getAppUpdateManager().completeUpdate().addOnCompleteListener(new OnCompleteListener<Void>() {
      @Override
      public final void onComplete(Task<Void> task) {
        Analytics.instance.trackUiEvent(AnalyticsEvent2.APP_UPDATE_COMPLETED, null);
      }
    }).addOnFailureListener(new OnFailureListener() {
      @Override
      public final void onFailure(Exception e) {
        timber.log.Timber.e(e, "Failed to complete app update");
      }
    });
  }

  public final Observable<UpdateState> requestUpdate(Activity activity) {
    // The activity is held weakly so the pending Play callbacks don't keep it alive; if it is gone
    // when they run, startUpdateFlow receives null and emits Declined.
    final WeakReference activityRef = new WeakReference(activity);
    // Carries the registered listener from the success callback to doAfterTerminate, which needs
    // it in order to unregister.
    final Ref.ObjectRef listenerRef = new Ref.ObjectRef();
    listenerRef.element = null;
    Observable<UpdateState> observable = Observable.create(new ObservableOnSubscribe<UpdateState>() {
      @Override
      public final void subscribe(final ObservableEmitter<UpdateState> emitter) {
        // Each subscription queries update info afresh; a failed query ends the stream through
        // tryOnError.
        Task<AppUpdateInfo> appUpdateInfoTask = InAppUpdater.this.getAppUpdateManager().getAppUpdateInfo();
        appUpdateInfoTask.addOnSuccessListener(new OnSuccessListener<AppUpdateInfo>() {
          @Override
          public final void onSuccess(AppUpdateInfo appUpdateInfo) {
            boolean isImmediateUpdateAvailable;
            // 2 = UpdateAvailability.UPDATE_AVAILABLE
            if (appUpdateInfo.updateAvailability() == 2) {
              isImmediateUpdateAvailable = InAppUpdater.this.isImmediateAllowed(appUpdateInfo);
            } else {
              isImmediateUpdateAvailable = false;
            }

            // Only this branch leaves the stream open; otherwise it emits Unavailable and
            // completes at once.
            if (isImmediateUpdateAvailable) {
              InstallStateUpdatedListener listener = new InstallStateUpdatedListener() {
                @Override
                public final void onStateUpdate(InstallState state) {
                  // Statuses 0 and 6 end the stream with Declined, 11 with Downloaded, and 5 with
                  // an error; any other status is ignored and the stream keeps waiting.
                  switch(state.installStatus()) {
                  case 0:
                  case 6:
                     {
                      emitter.onNext(UpdateState.Declined);
                      emitter.onComplete();
                      return;
                    }
                  case 11:
                     {
                      emitter.onNext(UpdateState.Downloaded);
                      emitter.onComplete();
                      break;
                    }
                  case 5:
                     {
                      // tryOnError drops the error if the stream is already disposed or
                      // terminated, instead of reporting it globally.
                      emitter.tryOnError(new IllegalStateException("Failed to update app"));
                    }
                  }

                }
              };
              // The listener is registered before the flow starts, so status changes caused by the
              // flow reach it.
              InAppUpdater.this.getAppUpdateManager().registerListener(listener);
              listenerRef.element = listener;
              Analytics.instance.trackUiEvent(AnalyticsEvent2.APP_UPDATE_REQUESTED, null);
              InAppUpdater.this.startUpdateFlow(emitter, (Activity) activityRef.get(), 0, appUpdateInfo);
            } else {
              emitter.onNext(UpdateState.Unavailable);
              emitter.onComplete();
            }

          }
        }).addOnFailureListener(new OnFailureListener() {
          @Override
          public final void onFailure(Exception it) {
            emitter.tryOnError(it);
          }
        });
      }
    }).doAfterTerminate(new Action() {
      @Override
      public final void run() {
        // Runs after onComplete or onError, not on disposal; the listener is still null when no
        // update flow was started.
        InstallStateUpdatedListener listener = (InstallStateUpdatedListener) listenerRef.element;
        if (listener != null) {
          InAppUpdater.this.getAppUpdateManager().unregisterListener(listener);
        }

      }
    });
    return observable;
  }

  public final Observable<UpdateState> checkUpdateDownloaded() {
    Observable<UpdateState> observable = Observable.create(new ObservableOnSubscribe<UpdateState>() {
      @Override
      public final void subscribe(final ObservableEmitter<UpdateState> emitter) {
        // Unlike requestUpdate, this starts no flow and registers no listener. It emits exactly
        // one state from the current install status and completes, or errors if the query fails.
        Task<AppUpdateInfo> appUpdateInfoTask = InAppUpdater.this.getAppUpdateManager().getAppUpdateInfo();
        appUpdateInfoTask.addOnSuccessListener(new OnSuccessListener<AppUpdateInfo>() {
          @Override
          public final void onSuccess(AppUpdateInfo appUpdateInfo) {
            // 11 = InstallStatus.DOWNLOADED
            if (appUpdateInfo.installStatus() != 11) {
              emitter.onNext(UpdateState.Unavailable);
              emitter.onComplete();
            } else {
              emitter.onNext(UpdateState.Downloaded);
              emitter.onComplete();
            }
          }
        }).addOnFailureListener(new OnFailureListener() {
          @Override
          public final void onFailure(Exception it) {
            emitter.tryOnError(it);
          }
        });
      }
    });
    return observable;
  }
}
