/*
 * The kinds of legal document link: privacy and terms, rental, or charger agreement.
 */
package com.fentetix.bolt.domain.enums;

public enum LegalUrlType {
    PRIVACY_POLICY_AND_TERMS,
    RENTAL_AGREEMENT,
    CHARGER_AGREEMENT
}
