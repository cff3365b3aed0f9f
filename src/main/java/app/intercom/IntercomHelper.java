/*
 * Keeps the Intercom messenger set up and its user current, using CRM state from the server. init
 * stores the Application and applies the default credentials. refreshUser fetches CRM state on an
 * IO thread and handles the result on the main thread: it applies the returned credentials and
 * user attributes, or on error falls back to the defaults. The credentials and the Application sit
 * in static fields shared by every call, and init must run first because initialization needs the
 * Application.
 */
package app.intercom;

import android.app.Application;

import app.session.AppContainer;
import app.network2.ApiManager;
import app.core.util.ModelMappersKt;
import bolt.state.BoltState;

import com.fentetix.bolt.boltserver.model.CrmState;
import com.fentetix.bolt.domain.model.GeofenceDto;
import com.fentetix.bolt.domain.model.crm.CrmStateDto;

import io.intercom.android.sdk.Intercom;
import io.intercom.android.sdk.UserAttributes;
import io.intercom.android.sdk.identity.Registration;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Objects;

public final class IntercomHelper {
   private static Application application;
   private static String apiKey;
   private static String appId;
   public static final IntercomHelper INSTANCE = new IntercomHelper();
   private static CompositeDisposable disposables = new CompositeDisposable();
   private static final BoltState repository = AppContainer.AppConfig.getAppConfig();

   private IntercomHelper() {
   }

   /**
    * Does nothing for a null state or a null mapped DTO. Initialization runs first so that
    * Intercom.client() uses the DTO's credentials before the attributes are sent, and the email is
    * added only when present.
    */
   private final void updateUser2(CrmState crmState) {
      if (crmState != null) {
         CrmStateDto stateDto = ModelMappersKt.toIntercomDto(crmState);
         if (stateDto != null) {
            this.initializeIntercom(stateDto.getApiKey(), stateDto.getAppId(), stateDto.getUserId());
            UserAttributes.Builder attributes = (new UserAttributes.Builder()).withUserId(stateDto.getUserId());
            if (stateDto.getEmail() != null) {
               attributes.withEmail(stateDto.getEmail());
            }

            Intercom.client().updateUser(attributes.build());
         }
      }
   }

   // Initializes Intercom again only when the credentials have changed
   private final void initializeIntercom(String newApiKey, String newAppId, String tracToken) {
      // With unchanged credentials nothing is registered again, so a new user id alone reaches
      // Intercom only through updateUser.
      if (!Objects.equals(apiKey, newApiKey) || !Objects.equals(appId, newAppId)) {
         apiKey = newApiKey;
         appId = newAppId;
         Intercom.initialize(application, newApiKey, newAppId);
         Registration registration = Registration.create().withUserId(tracToken);
         Intercom.client().registerIdentifiedUser(registration);
      }
   }

   public final void init(Application application) {
      this.application = application;
      this.initWithDefaults();
   }

   public final void refreshUser() {
      // Prefer the current geofence, fall back to the other one when it is missing
      GeofenceDto geofence = repository.getActiveGeofence();
      Integer geofenceId;
      // Example: with no active geofence and a city geofence of id 7, the id sent is 7; if both
      // are missing, null is sent.
      if (geofence == null && (geofence = repository.getCityGeofence()) == null) {
         geofenceId = null;
      } else {
         geofenceId = geofence.getId();
      }

      Disposable disposable = ApiManager.INSTANCE.getMainApi().getCrmState(geofenceId, repository.getLastScooterQr())
              .subscribeOn(Schedulers.io())
              .observeOn(AndroidSchedulers.mainThread())
              .subscribe(crmState -> INSTANCE.updateUser2(crmState), error -> {
                 // On failure the default credentials are applied, which does nothing when they
                 // are already active.
                 INSTANCE.initWithDefaults();
                 error.printStackTrace();
              });
      disposables.add(disposable);
   }

   public final void initWithDefaults() {
      this.initializeIntercom("YOUR_INTERCOM_API_KEY", "YOUR_INTERCOM_APP_ID", AppContainer.AppConfig.getTracToken());
   }
}
