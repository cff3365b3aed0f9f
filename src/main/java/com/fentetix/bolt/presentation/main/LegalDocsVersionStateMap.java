/*
 * A lookup table for switching on LegalDocsVersionState, indexed by ordinal.
 */
package com.fentetix.bolt.presentation.main;

import com.fentetix.bolt.domain.enums.LegalDocsVersionState;

// Maps LegalDocsVersionState ordinals to switch case indices.
public final class LegalDocsVersionStateMap {
    public static final int[] $SwitchMap$com$fentetix$bolt$domain$enums$LegalDocsVersionState = new int[LegalDocsVersionState.values().length];

    static {
        // Constants other than NONE and OUTDATED keep the array default of 0, so a switch on this
        // table sends them to its default branch.
        $SwitchMap$com$fentetix$bolt$domain$enums$LegalDocsVersionState[LegalDocsVersionState.NONE.ordinal()] = 1;
        $SwitchMap$com$fentetix$bolt$domain$enums$LegalDocsVersionState[LegalDocsVersionState.OUTDATED.ordinal()] = 2;
    }
}
