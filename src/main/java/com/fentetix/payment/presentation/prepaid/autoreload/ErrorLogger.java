/*
 * Shared one-argument function object that logs the Throwable it receives at error level through
 * Timber. The untyped invoke casts its argument and returns Unit so it can serve as an RxJava
 * error callback.
 */
package com.fentetix.payment.presentation.prepaid.autoreload;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ErrorLogger extends Lambda implements Function1 {
  public static final ErrorLogger INSTANCE = new ErrorLogger();

  @Override
  public Object invoke(Object o) {
    invoke((Throwable) o);
    return Unit.INSTANCE;
  }

  public final void invoke(Throwable th) {
    Intrinsics.checkNotNullParameter(th, "it");
    timber.log.Timber.e(th);
  }

  ErrorLogger() {
    super(1);
  }
}
