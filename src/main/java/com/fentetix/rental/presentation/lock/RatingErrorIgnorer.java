/*
 * Error callback for LockViewModel.markHasRated; it accepts any Throwable and discards it, so a
 * failed save of the rated state stays silent.
 */
package com.fentetix.rental.presentation.lock;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class RatingErrorIgnorer extends Lambda implements Function1 {
  public static final RatingErrorIgnorer INSTANCE = new RatingErrorIgnorer();
  
  public final void invoke(Throwable it) {
    Intrinsics.checkNotNullParameter(it, "it");
  }

  @Override
  public Object invoke(Object o) {
    this.invoke((Throwable) o);
    return Unit.INSTANCE;
  }

  RatingErrorIgnorer() {
    super(1);
  }
}
