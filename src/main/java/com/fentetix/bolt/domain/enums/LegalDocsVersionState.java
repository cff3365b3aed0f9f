/*
 * The states of the legal documents' version: none, outdated or up to date.
 */
package com.fentetix.bolt.domain.enums;

public enum LegalDocsVersionState {
    NONE,
    OUTDATED,
    UP_TO_DATE
}
