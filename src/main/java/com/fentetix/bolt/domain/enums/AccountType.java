/*
 * Lists the account kinds: none, rental or corporate, with no extra data.
 */
package com.fentetix.bolt.domain.enums;

public enum AccountType {
    NONE,
    RENTAL,
    CORPORATE
}
