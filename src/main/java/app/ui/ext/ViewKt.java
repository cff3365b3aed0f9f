/*
 * View helpers for UI code. They provide a debounced click listener, visibility shortcuts, a
 * one-shot scale pulse and a resource-based pulse animation with an end callback. There is also a
 * blank-text check for input fields and a listener that fires after a set number of two-finger
 * taps. The click and tap helpers each install a fresh listener holding its own state, replacing
 * any earlier listener of that kind. The names declared at the end simply forward to the core
 * methods.
 */
package app.ui.ext;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import app.resources2.AnimIds;
import app.client.ui.common.animation.AnimationEndListener;
import com.google.android.material.textfield.TextInputEditText;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;

import java.util.concurrent.atomic.AtomicLong;

public final class ViewKt {
   /**
    * Each call installs a new listener, and its lastClickTime starts at 0, so the first click
    * always passes.
    */
   public static final void doOnClick(View $this$doOnClick, final long debounceMillis, final Function1<? super View, Unit> block) {
      Intrinsics.checkParameterIsNotNull($this$doOnClick, "$this$doOnClick");
      Intrinsics.checkParameterIsNotNull(block, "block");
      $this$doOnClick.setOnClickListener(new View.OnClickListener() {
         // The time in epoch milliseconds of the last click that was passed to block; ignored
         // clicks leave it unchanged.
         private final AtomicLong lastClickTime;

         @Override
         public void onClick(View v) {
            Intrinsics.checkParameterIsNotNull(v, "v");
            // a click only counts once debounceMillis have passed since the last counted one
            Number clickTime = System.currentTimeMillis();
            // Example with debounceMillis 500 and the last accepted click at 10000: a click at
            // 10400 or 10500 is dropped because the comparison is strict, while one at 10501 is
            // accepted.
            if (!(this.lastClickTime.get() < clickTime.longValue() - debounceMillis)) {
               clickTime = null;
            }

            if (clickTime != null) {
               this.lastClickTime.set(clickTime.longValue());
               block.invoke(v);
            }

         }

         {
            this.lastClickTime = new AtomicLong(0L);
         }
      });
   }

   /**
    * Bit 1 marks debounceMillis as omitted, giving a default of 500 ms.
    */
   public static void doOnClick$default(View view, long debounceMillis, Function1 block, int mask, Object ignored) {
      if ((mask & 1) != 0) {
         debounceMillis = 500L;
      }

      doOnClick(view, debounceMillis, block);
   }

   public static final LayoutInflater getLayoutInflater(View $this$layoutInflater) {
      Intrinsics.checkParameterIsNotNull($this$layoutInflater, "$this$layoutInflater");
      // The inflater comes from the view's own context, so views it inflates use that context's
      // theme.
      LayoutInflater inflater = LayoutInflater.from($this$layoutInflater.getContext());
      Intrinsics.checkExpressionValueIsNotNull(inflater, "LayoutInflater.from(context)");
      return inflater;
   }

   public static final void gone(View $this$gone) {
      Intrinsics.checkParameterIsNotNull($this$gone, "$this$gone");
      // 8 is View.GONE: the view is hidden and takes no layout space.
      $this$gone.setVisibility(8);
   }

   public static final void invisible(View $this$invisible) {
      Intrinsics.checkParameterIsNotNull($this$invisible, "$this$invisible");
      // 4 is View.INVISIBLE: the view is hidden but keeps its layout space.
      $this$invisible.setVisibility(4);
   }

   /**
    * Both axes step through the same keyframes 0.7, 1.0, 1.1, 1.0, spread evenly over duration.
    * The view jumps to 70% at the start and ends at normal size. Earlier pulses are not cancelled.
    */
   public static final void animatePulse(View $this$animatePulse, long duration) {
      Intrinsics.checkParameterIsNotNull($this$animatePulse, "$this$animatePulse");
      AnimatorSet scaleAnimator = new AnimatorSet();
      scaleAnimator.setDuration(duration);
      scaleAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
      scaleAnimator.playTogether(ObjectAnimator.ofFloat($this$animatePulse, "scaleY", new float[]{0.7F, 1.0F, 1.1F, 1.0F}), ObjectAnimator.ofFloat($this$animatePulse, "scaleX", new float[]{0.7F, 1.0F, 1.1F, 1.0F}));
      scaleAnimator.start();
   }

   /**
    * Bit 1 marks duration as omitted, giving a default of 1000 ms.
    */
   public static void animatePulse$default(View view, long duration, int mask, Object ignored) {
      if ((mask & 1) != 0) {
         duration = 1000L;
      }

      animatePulse(view, duration);
   }

   /**
    * endCallback runs from onAnimationEnd of the animation loaded from AnimIds.repeatPulse; a
    * fresh Animation is loaded on each call.
    */
   public static final void animateRepeatPulse(View $this$animateRepeatPulse, final Function0<Unit> endCallback) {
      Intrinsics.checkParameterIsNotNull($this$animateRepeatPulse, "$this$animateRepeatPulse");
      Intrinsics.checkParameterIsNotNull(endCallback, "endCallback");
      Animation anim = AnimationUtils.loadAnimation($this$animateRepeatPulse.getContext(), AnimIds.repeatPulse);
      anim.setAnimationListener(new AnimationEndListener() {
         @Override
         public void onAnimationEnd(Animation animation) {
            endCallback.invoke();
         }
      });
      $this$animateRepeatPulse.startAnimation(anim);
   }

   public static final boolean isTextNotBlank(TextInputEditText $this$isTextNotBlank) {
      Intrinsics.checkParameterIsNotNull($this$isTextNotBlank, "$this$isTextNotBlank");
      return !isTextBlank($this$isTextNotBlank);
   }

   /**
    * StringsKt.isBlank treats empty text and whitespace-only text such as "  " as blank.
    */
   public static final boolean isTextBlank(TextInputEditText $this$isTextBlank) {
      Intrinsics.checkParameterIsNotNull($this$isTextBlank, "$this$isTextBlank");
      Editable text = $this$isTextBlank.getText();
      boolean blank;
      if (text != null) {
         blank = StringsKt.isBlank(text);
      } else {
         blank = false;
      }

      return blank;
   }

   @SuppressLint({"ClickableViewAccessibility"})
   public static final void setOnTwoFingersClickListener(View $this$setOnTwoFingersClicksDone, final int tapsRequired, final Function0<Unit> block) {
      Intrinsics.checkParameterIsNotNull($this$setOnTwoFingersClicksDone, "$this$setOnTwoFingersClicksDone");
      Intrinsics.checkParameterIsNotNull(block, "block");
      final Ref.IntRef tapCount = new Ref.IntRef();
      tapCount.element = 0;
      $this$setOnTwoFingersClicksDone.setOnTouchListener(new View.OnTouchListener() {
         @Override
         public final boolean onTouch(View view, MotionEvent event) {
            Intrinsics.checkExpressionValueIsNotNull(event, "event");
            // counts second-pointer-down events with exactly two fingers; fires every tapsRequired taps
            int action = event.getAction() & 255;
            if (action == 5 && event.getPointerCount() == 2) {
               ++tapCount.element;
               if (tapCount.element % tapsRequired == 0) {
                  block.invoke();
               }
            }

            // Returning false leaves the event unconsumed, so the view's own touch and click
            // handling still runs.
            return false;
         }
      });
   }

   public static final void visible(View $this$visible) {
      Intrinsics.checkParameterIsNotNull($this$visible, "$this$visible");
      // 0 is View.VISIBLE.
      $this$visible.setVisibility(0);
   }

   // The names the callers use for gone, visible and doOnClick.
   public static final void makeGone(View view) {
      gone(view);
   }

   public static final void makeVisible(View view) {
      visible(view);
   }

   /**
    * No default applies here; debounceMillis is used exactly as given.
    */
   public static final void setOnDebouncedClickListener(View view, long debounceMillis, Function1<? super View, Unit> block) {
      doOnClick(view, debounceMillis, block);
   }

   /**
    * Same mask handling as doOnClick$default: bit 1 set means a 500 ms debounce.
    */
   public static void setOnDebouncedClickListener(View view, long debounceMillis, Function1 block, int mask, Object ignored) {
      doOnClick$default(view, debounceMillis, block, mask, ignored);
   }

   public static void setOnDebouncedClickListener$default(View view, long debounceMillis, Function1 block, int mask, Object ignored) {
      doOnClick$default(view, debounceMillis, block, mask, ignored);
   }

   public static void setOnSafeClickListener$default(View view, long debounceMillis, Function1 block, int mask, Object ignored) {
      doOnClick$default(view, debounceMillis, block, mask, ignored);
   }
}
