/*
 * Error callback for the package-availability request in LockViewModel; it accepts any Throwable
 * and drops it, so a failed lookup never posts a value to arePackagesAvailable.
 */
package com.fentetix.rental.presentation.lock;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ArePackagesErrorIgnorer extends Lambda implements Function1 {
  public static final ArePackagesErrorIgnorer INSTANCE = new ArePackagesErrorIgnorer();
  
  public final void invoke(Throwable it) {
    Intrinsics.checkNotNullParameter(it, "it");
  }

  @Override
  public Object invoke(Object o) {
    this.invoke((Throwable) o);
    return Unit.INSTANCE;
  }

  ArePackagesErrorIgnorer() {
    super(1);
  }
}
