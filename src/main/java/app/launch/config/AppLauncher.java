/*
 * Describes an app entry that is shown by label and type and started from a Context.
 */
package app.launch.config;

import android.content.Context;

import com.fentetix.bolt.domain.enums.AppType;

public interface AppLauncher {

    String getLabel();

    AppType getType();

    boolean isEnabled();

    void launch(Context context);

    void open(Context context);
}
