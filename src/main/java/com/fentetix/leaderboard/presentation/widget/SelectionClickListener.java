/*
 * Handles clicks on a pedestal card's toggle button as a Kotlin one-argument function. Each click
 * flips the button's selected state, copies it into the item's starred flag and passes the user id
 * and new flag to the callback.
 */
package com.fentetix.leaderboard.presentation.widget;

import android.view.View;
import android.widget.ImageButton;

import com.fentetix.bolt.domain.model.leaderboard.LeaderBoardProfileDto;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Extending Lambda and implementing Function1 lets this object be passed wherever a Kotlin
 * function taking a View is expected.
 */
final class SelectionClickListener extends Lambda implements Function1 {
    final LeaderBoardProfileDto item;
    final Function2 onHandClicked;
    final ImageButton button;
    final PedestalItemView view;

    // Toggles the button, stores the new state on the item and reports it
    public final void onClick(View it) {
        Intrinsics.checkNotNullParameter(it, "it");
        ImageButton imageButton = this.button;
        // The toggle happens first and the new state is read back. For example, an unselected
        // button becomes selected, the item becomes starred, and the callback gets the user id
        // with true.
        imageButton.setSelected(!imageButton.isSelected());
        this.item.setStarred(this.button.isSelected());
        this.onHandClicked.invoke(this.item.getUserId(), this.item.isStarred());
    }

    @Override
    public Object invoke(Object obj) {
        // The argument is cast to View, so anything else throws ClassCastException; Unit is
        // returned to satisfy the function type.
        onClick((View) obj);
        return Unit.INSTANCE;
    }

    SelectionClickListener(ImageButton imageButton, PedestalItemView pedestalItemView, LeaderBoardProfileDto leaderBoardProfileDto, Function2 function2) {
        // Arity 1 matches Function1.
        super(1);
        this.button = imageButton;
        this.view = pedestalItemView;
        this.item = leaderBoardProfileDto;
        this.onHandClicked = function2;
    }
}
