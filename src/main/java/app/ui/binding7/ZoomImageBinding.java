package app.ui.binding7;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.fentetix.trucker.presentation.widget.ZoomageView;

import app.ui.res.ViewIds;

/**
 * Binding whose only child field is the ZoomageView; it is built solely through bind because the
 * constructor is private.
 */
public final class ZoomImageBinding implements ViewBinding {
    private final LinearLayout rootLayout;

    public final ZoomageView zoomImage;
    private ZoomImageBinding(LinearLayout rootLayout, ZoomageView zoomImage) {
        this.rootLayout = rootLayout;
        this.zoomImage = zoomImage;
    }
    /**
     * Finds the ZoomageView under ViewIds.zoomImage, or throws a NullPointerException naming that
     * resource when it is absent.
     */
    public static ZoomImageBinding bind(View rootView) {
        int id;
                    id = ViewIds.zoomImage;
                    ZoomageView zoomImage = (ZoomageView) rootView.findViewById(id);
                    if (zoomImage != null) {
                        // rootView must itself be a LinearLayout for this cast to pass.
                        return new ZoomImageBinding((LinearLayout) rootView, zoomImage);
                    }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    @Override
    public LinearLayout getRoot() { return rootLayout; }
}
