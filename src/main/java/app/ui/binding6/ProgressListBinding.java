/*
 * Wraps the progress-list layout, rooted in a ConstraintLayout, and can inflate that layout
 * itself. inflate and inflateAndAttach inflate LayoutIds.progressList, optionally add the result
 * to a parent, then call bind, which looks up nine children through ViewIds and throws naming the
 * first that is absent. Four views are also exposed under a second field name holding the same
 * object.
 */
package app.ui.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.ui.feature.LayoutIds;
import app.res.ids.ViewIds;

import com.fentetix.core.presentation.widget.circularprogressindicator.CircularProgressIndicator;

public final class ProgressListBinding implements ViewBinding {
    private final ConstraintLayout rootLayout;
    public final Guideline guideline;
    public final RecyclerView recyclerView;
    public final RecyclerView unlockLoadingAnswers;
    public final TextView headerText;
    public final TextView unlockLoadingTitle;
    public final CircularProgressIndicator progressIndicator;
    public final TextView statusText;
    /**
     * Same TextView object as timerText, not statusText.
     */
    public final TextView unlockLoadingDescription;
    public final TextView timerText;
    public final ImageView thumbnailImage;
    public final TextView hintText;
    /**
     * Same TextView object as hintText.
     */
    public final TextView unlockLoadingSkipButton;
    public final ImageView avatarImage;

    /**
     * Nine views fill thirteen public fields; the four alias fields reuse their partner's
     * argument.
     */
    private ProgressListBinding(ConstraintLayout rootLayout, Guideline guideline, RecyclerView recyclerView, TextView headerText, CircularProgressIndicator progressIndicator, TextView statusText, TextView timerText, ImageView thumbnailImage, TextView hintText, ImageView avatarImage) {
        this.rootLayout = rootLayout;
        this.guideline = guideline;
        this.recyclerView = recyclerView;
        this.unlockLoadingAnswers = recyclerView;
        this.headerText = headerText;
        this.unlockLoadingTitle = headerText;
        this.progressIndicator = progressIndicator;
        this.statusText = statusText;
        this.unlockLoadingDescription = timerText;
        this.timerText = timerText;
        this.thumbnailImage = thumbnailImage;
        this.hintText = hintText;
        this.unlockLoadingSkipButton = hintText;
        this.avatarImage = avatarImage;
    }

    /**
     * Checks run listGuideline, recyclerView, headerText, progressIndicator, statusText,
     * timerText, thumbnailImage, hintText, avatarImage; the first null ends the chain and id names
     * that view in the exception.
     */
    public static ProgressListBinding bind(View rootView) {
        int id = ViewIds.listGuideline;
        Guideline guideline = (Guideline) rootView.findViewById(id);
        if (guideline != null) {
            id = ViewIds.recyclerView;
            RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
            if (recyclerView != null) {
                id = ViewIds.headerText;
                TextView headerText = (TextView) rootView.findViewById(id);
                if (headerText != null) {
                    id = ViewIds.progressIndicator;
                    CircularProgressIndicator progressIndicator = (CircularProgressIndicator) rootView.findViewById(id);
                    if (progressIndicator != null) {
                        id = ViewIds.statusText;
                        TextView statusText = (TextView) rootView.findViewById(id);
                        if (statusText != null) {
                            id = ViewIds.timerText;
                            TextView timerText = (TextView) rootView.findViewById(id);
                            if (timerText != null) {
                                id = ViewIds.thumbnailImage;
                                ImageView thumbnailImage = (ImageView) rootView.findViewById(id);
                                if (thumbnailImage != null) {
                                    id = ViewIds.hintText;
                                    TextView hintText = (TextView) rootView.findViewById(id);
                                    if (hintText != null) {
                                        id = ViewIds.avatarImage;
                                        ImageView avatarImage = (ImageView) rootView.findViewById(id);
                                        if (avatarImage != null) {
                                            // The root cast throws ClassCastException if the
                                            // inflated or passed root is not a ConstraintLayout.
                                            return new ProgressListBinding((ConstraintLayout) rootView, guideline, recyclerView, headerText, progressIndicator, statusText, timerText, thumbnailImage, hintText, avatarImage);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates with no parent, so the root gets no LayoutParams from a container until the caller
     * adds it somewhere.
     */
    public static ProgressListBinding inflate(LayoutInflater inflater) {
        return inflateAndAttach(inflater, null, false);
    }

    public static ProgressListBinding inflateAndAttach(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent while always using false lets the inflater build LayoutParams for that
        // parent without attaching; attaching by hand below keeps the inflated root, not the
        // parent, as the view that bind receives.
        View root = inflater.inflate(LayoutIds.progressList, parent, false);
        // attachToParent true with a null parent throws NullPointerException at addView.
        if (attachToParent) {
            // The root is added before bind runs, so if a child is missing the exception is thrown
            // with the view already inside parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
