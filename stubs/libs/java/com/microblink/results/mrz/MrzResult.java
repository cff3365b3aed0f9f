/*
 * Stand-in for BlinkID (com.microblink:blinkid, ID document scanning), which no registry here serves.
 * Only the members the app calls. No licence key is valid here: MicroblinkSDK refuses every key and
 * the scan fragment reports that refusal to the app's ScanResultListener.onUnrecoverableError; nothing
 * is ever recognized.
 */
package com.microblink.results.mrz;

import com.microblink.results.date.DateResult;

public class MrzResult {
    public DateResult getDateOfBirth() {
        // Always a null date, unlike BlinkID.
        return new DateResult(null);
    }
}
