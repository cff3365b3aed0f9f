/*
 * Unlock outcomes: seven requirements that must be met first, plus ALLOWED.
 */
package com.fentetix.bolt.domain.enums;

public enum UnlockState {
    PHONE_VERIFICATION_REQUIRED,
    AGE_VERIFICATION_REQUIRED,
    RESOLVE_UNPAID_BALANCE,
    PREPAID_TOP_UP_REQUIRED,
    DEPOSIT_REQUIRED,
    PAYMENT_METHOD_UPDATE_REQUIRED,
    SAFETY_QUIZ_REQUIRED,
    ALLOWED
}
