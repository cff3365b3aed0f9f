/*
 * Renders one leaderboard pedestal card: avatar, name, points, state label, rank badge, coloured
 * column and a toggle button. The constructor inflates the card layout into this ConstraintLayout
 * and then styles it once from XML attributes (colours, column bias, rank). The binding must exist
 * before applyAttributes runs. Afterwards bindItem fills the text and avatar from a
 * LeaderBoardProfileDto and wires the button to a SelectionClickListener, which changes that same
 * item and reports clicks through the supplied callback.
 */
package com.fentetix.leaderboard.presentation.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.fentetix.bolt.domain.model.leaderboard.LeaderBoardProfileDto;
import com.fentetix.core.presentation.utils.ImageLoader;

import app.common.leaderboard.R;
import app.ui.binding3.ProfileCardBinding;
import app.image.ShapeDrawables;
import app.ui.ext.ContextExtKt;
import app.ui.ext.ViewKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class PedestalItemView extends ConstraintLayout {
    /**
     * Inflated once in the constructor and attached to this view; every child view is reached
     * through it.
     */
    private final ProfileCardBinding binding;
    /**
     * Defaults used when an attribute is absent from XML; applyAttributes overwrites them with any
     * values that are present.
     */
    private int backgroundColor = -3355444;
    private float bias = 0.5f;
    private int rank = 1;
    private int columnBackgroundColor = -3355444;
    private int rankBackgroundColor = -12303292;

    /**
     * Runs once from the constructor; nothing else in this class pushes these fields to the views
     * again.
     */
    private final void applyAttributes(AttributeSet attrs) {
        ProfileCardBinding binding = this.binding;
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.PedestalItemView);
        Intrinsics.checkNotNullExpressionValue(a, "context.obtainStyledAttr\u2026yleable.PedestalItemView)");
        // Each read passes the field's current value as the fallback, so a missing attribute keeps
        // its default.
        this.backgroundColor = a.getColor(R.styleable.PedestalItemView_avatarBackgroundColor, this.backgroundColor);
        this.bias = a.getFloat(R.styleable.PedestalItemView_columnBias, this.bias);
        this.rank = a.getInt(R.styleable.PedestalItemView_position, this.rank);
        this.columnBackgroundColor = a.getColor(R.styleable.PedestalItemView_columnColor, this.columnBackgroundColor);
        this.rankBackgroundColor = a.getColor(R.styleable.PedestalItemView_positionColor, this.rankBackgroundColor);
        // All reads are done before this point; the TypedArray must not be touched after
        // recycling.
        a.recycle();
        binding.avatar.setBackgroundColor(this.backgroundColor);
        View column = binding.column;
        Intrinsics.checkNotNullExpressionValue(column, "column");
        ViewGroup.LayoutParams layoutParams = column.getLayoutParams();
        // Only ConstraintLayout params have horizontalBias, so other types become null and the
        // bias step is skipped rather than throwing on the cast.
        if (!(layoutParams instanceof ConstraintLayout.LayoutParams)) {
            layoutParams = null;
        }
        ConstraintLayout.LayoutParams constraintParams = (ConstraintLayout.LayoutParams) layoutParams;
        if (constraintParams != null) {
            // The params are changed in place during construction, before the first layout pass. A
            // bias of 0.5 centres the column between its horizontal constraints, 0 pushes it to
            // the start side and 1 to the end side.
            constraintParams.horizontalBias = this.bias;
        }
        TextView position = binding.position;
        Intrinsics.checkNotNullExpressionValue(position, "position");
        // The rank is shown as plain decimal text, so rank 3 becomes "3".
        position.setText(String.valueOf(this.rank));
        TextView position2 = binding.position;
        Intrinsics.checkNotNullExpressionValue(position2, "position");
        int i = this.rankBackgroundColor;
        Context context = getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        // The badge background is a circle in the rank colour, with its size taken from the
        // pedestal_position_radius dimension.
        position2.setBackground(ShapeDrawables.circleDrawable(i, ContextExtKt.getDimenPixelSize(context, R.dimen.pedestal_position_radius)));
        View column2 = binding.column;
        Intrinsics.checkNotNullExpressionValue(column2, "column");
        int i2 = this.columnBackgroundColor;
        Context context2 = getContext();
        Intrinsics.checkNotNullExpressionValue(context2, "context");
        // The column drawable uses the column colour and its own radius dimension, and it also
        // receives the rank colour as its last argument.
        column2.setBackground(ShapeDrawables.strokedRectangleDrawable(i2, ContextExtKt.getDimenPixelSize(context2, R.dimen.pedestal_column_radius), this.rankBackgroundColor));
    }

    /**
     * Fills the card from the item and returns the toggle button so the caller can use it; the
     * item is kept by the listener and changed on each click.
     */
    public final ImageButton bindItem(LeaderBoardProfileDto item, Function2<? super Integer, ? super Boolean, Unit> onHandClicked) {
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(onHandClicked, "onHandClicked");
        ProfileCardBinding binding = this.binding;
        // The avatar URL goes to ImageLoader, with avatar_placeholder passed as the fallback
        // drawable.
        ImageLoader.INSTANCE.loadOrFallback(item.getAvatarUrl(), binding.avatar, R.drawable.avatar_placeholder);
        TextView name = binding.name;
        Intrinsics.checkNotNullExpressionValue(name, "name");
        name.setText(item.getName());
        TextView points = binding.points;
        Intrinsics.checkNotNullExpressionValue(points, "points");
        // The amount is formatted into the points_value string resource.
        points.setText(getContext().getString(R.string.points_value, item.getAmount()));
        TextView stateTv = binding.stateTv;
        Intrinsics.checkNotNullExpressionValue(stateTv, "stateTv");
        stateTv.setText(item.getState());
        ImageButton imageButton = binding.button;
        // 4 is View.INVISIBLE: the button keeps its space in the layout
        imageButton.setVisibility(item.isHighlighted() ? 4 : 0);
        // The selected state starts equal to the item's starred flag, so the listener's toggle
        // flips from the item's current value.
        imageButton.setSelected(item.isStarred());
        // The listener holds the button, this view, the item and the callback.
        ViewKt.doOnClick$default(imageButton, 0, new SelectionClickListener(imageButton, this, item, onHandClicked), 1, (Object) null);
        Intrinsics.checkNotNullExpressionValue(imageButton, "with(b) {\n        Picass\u2026        }\n        }\n    }");
        return imageButton;
    }

    /**
     * XML inflation constructor; it delegates with defStyleAttr 0, so no default style attribute
     * is applied.
     */
    public PedestalItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public PedestalItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        // Attaching to this view makes the card's views its children; this must come before
        // applyAttributes, which reads the binding.
        ProfileCardBinding inflate = ProfileCardBinding.inflate(LayoutInflater.from(getContext()), this, true);
        Intrinsics.checkNotNullExpressionValue(inflate, "ViewPedestalItemBinding.\u2026rom(context), this, true)");
        this.binding = inflate;
        applyAttributes(attrs);
    }
}
