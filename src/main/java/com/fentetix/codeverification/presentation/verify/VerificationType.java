/*
 * Selects whether codes travel by SMS to a phone number or by email.
 */
package com.fentetix.codeverification.presentation.verify;

public enum VerificationType {
    PHONE,
    EMAIL;
}
