package com.fentetix.payment.presentation;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Error callback that ignores failures of the default payment method lookup.
 */
final class ErrorIgnoringHandler extends Lambda<Unit> implements Function1<Throwable, Unit> {
	/**
	 * Holds no state, so one shared instance is used everywhere.
	 */
	public static final ErrorIgnoringHandler INSTANCE = new ErrorIgnoringHandler();

	@Override
	public Unit invoke(Throwable throwable) {
		return Unit.INSTANCE;
	}

	ErrorIgnoringHandler() {
		super(1);
	}
}
