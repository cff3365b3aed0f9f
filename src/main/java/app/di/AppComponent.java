/*
 * Dagger component contract: its Factory creates it from a Context, and it then injects the
 * application and exposes view model factories keyed by class.
 */
package app.di;

import android.content.Context;

import app.viewmodel.source.ItemProvider;
import com.fentetix.bolt.app.MainApplication;

import java.util.Map;

public interface AppComponent {

    Map<Class<?>, ItemProvider.Factory> getViewModelFactories();

    void inject(MainApplication application);

    interface Factory {

        AppComponent create(Context context);

    }
}
