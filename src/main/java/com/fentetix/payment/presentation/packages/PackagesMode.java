/*
 * Chooses what PackagesActivity opens: CHANGE lists packages, VIEW shows details.
 */
package com.fentetix.payment.presentation.packages;

public enum PackagesMode {
    CHANGE,
    VIEW
}
