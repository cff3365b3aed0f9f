/*
 * Collects the twelve required children of a ConstraintLayout header into a holder of final
 * fields, some of them exposed under two names. Nothing here inflates the layout: bind receives an
 * existing view, and ButtonBarBinding calls it on the view it finds under ViewIds.footer. The bind
 * method checks each child in a fixed order and builds the holder only once all are found, so a
 * returned instance never has a null field. Otherwise it throws, naming the first absent id.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

import app.ids.ViewIds;

public final class HeaderBinding implements ViewBinding {

  /**
   * Receives the root passed to bind, cast to ConstraintLayout, so any other root type makes bind
   * throw ClassCastException.
   */
  private final ConstraintLayout rootView;

  public final View divider;

  public final ImageButton closeButton;

  /**
   * Same object as closeButton, copied from that field in the constructor.
   */
  public final ImageButton closeBtn;
  public final MaterialTextView titleView;

  public final MaterialTextView subtitleView;

  public final LinearLayout contentPanel;

  /**
   * Same object as contentPanel. Likewise, hoursLabelTv, hoursTv and fineTv below mirror
   * labelView, valueView and noteView.
   */
  public final LinearLayout hoursLayout;
  public final MaterialTextView labelView;

  public final MaterialTextView hoursLabelTv;
  public final MaterialTextView valueView;

  public final MaterialTextView hoursTv;
  public final MaterialTextView statusView;

  public final MaterialTextView infoView;

  public final MaterialTextView noteView;

  public final MaterialTextView fineTv;
  public final Guideline guideline;

  public final MaterialTextView footerView;

  private HeaderBinding(ConstraintLayout constraintLayout, View view, ImageButton imageButton, MaterialTextView materialTextView, MaterialTextView subtitleView, LinearLayout linearLayout, MaterialTextView labelView, MaterialTextView valueView, MaterialTextView statusView, MaterialTextView infoView, MaterialTextView noteView, Guideline guideline, MaterialTextView footerView) {
    this.rootView = constraintLayout;
    this.divider = view;
    this.closeButton = imageButton;
    // This reads the field closeButton, not a parameter, so it must stay after the line that
    // assigns it, because Java rejects reading a blank final field before assignment.
    this.closeBtn = closeButton;
    this.titleView = materialTextView;
    this.subtitleView = subtitleView;
    this.contentPanel = linearLayout;
    // Likewise this reads the field contentPanel, assigned on the previous line, because the
    // parameter carrying that view is named linearLayout.
    this.hoursLayout = contentPanel;
    this.labelView = labelView;
    // Here labelView is the parameter, which shadows the field, so no ordering constraint applies.
    // The same holds for valueView and noteView below.
    this.hoursLabelTv = labelView;
    this.valueView = valueView;
    this.hoursTv = valueView;
    this.statusView = statusView;
    this.infoView = infoView;
    this.noteView = noteView;
    this.fineTv = noteView;
    this.guideline = guideline;
    this.footerView = footerView;
  }

  /**
   * Binds Android views from {@code view} into a generated view-binding holder.
   *
   * @param view Android {@code View}
   * @return built {@code app.ui.binding4.HeaderBinding} ready for display
   */
  public static HeaderBinding bind(View view) {
    // Lookups run in the order divider, close button, title, subtitle, content panel, label,
    // value, status, info, note, guideline, footer. The variable ok tracks the current id so the
    // failure path can name it.
    int ok = ViewIds.divider;
    View divider = view.findViewById(ok);
    if (divider != null) {
      ok = ViewIds.close_button;
      ImageButton closeButton = view.findViewById(ok);
      if (closeButton != null) {
        ok = ViewIds.title_view;
        MaterialTextView materialTextView = view.findViewById(ok);
        if (materialTextView != null) {
          ok = ViewIds.subtitle_view;
          MaterialTextView subtitleView = view.findViewById(ok);
          if (subtitleView != null) {
            ok = ViewIds.content_panel;
            LinearLayout contentPanel = view.findViewById(ok);
            if (contentPanel != null) {
              ok = ViewIds.label_view;
              MaterialTextView labelView = view.findViewById(ok);
              if (labelView != null) {
                ok = ViewIds.value_view;
                MaterialTextView valueView = view.findViewById(ok);
                if (valueView != null) {
                  ok = ViewIds.status_view;
                  MaterialTextView statusView = view.findViewById(ok);
                  if (statusView != null) {
                    ok = ViewIds.info_view;
                    MaterialTextView infoView = view.findViewById(ok);
                    if (infoView != null) {
                      ok = ViewIds.note_view;
                      MaterialTextView noteView = view.findViewById(ok);
                      if (noteView != null) {
                        ok = ViewIds.guideline;
                        // For example, if every view through note_view exists but guideline does
                        // not, ok equals ViewIds.guideline and the exception names it.
                        Guideline guideline = view.findViewById(ok);
                        if (guideline != null) {
                          ok = ViewIds.footer_view;
                          MaterialTextView footerView = view.findViewById(ok);
                          if (footerView != null) {
                            return new HeaderBinding((ConstraintLayout) view, divider, closeButton, materialTextView, subtitleView, contentPanel, labelView, valueView, statusView, infoView, noteView, guideline, footerView);
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // ok holds the id of the first view that was not found
    String missing = view.getResources().getResourceName(ok);
    throw new NullPointerException("Missing required view with ID: ".concat(missing));
  }

  /**
   * Returns the root Android view owned by this binding.
   *
   * @return Android {@code Root}
   */
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
