/*
 * Stand-in for BlinkID (com.microblink:blinkid, ID document scanning), which no registry here serves.
 * Only the members the app calls. No licence key is valid here: MicroblinkSDK refuses every key and
 * the scan fragment reports that refusal to the app's ScanResultListener.onUnrecoverableError; nothing
 * is ever recognized.
 */
package com.microblink.entities.recognizers.blinkbarcode.usdl;

import com.microblink.entities.recognizers.Recognizer;
import com.microblink.results.date.DateResult;

public class UsdlRecognizer extends Recognizer {
    private final Result result = new Result();

    @Override
    public Result getResult() {
        return result;
    }

    public static class Result extends Recognizer.Result {
        public DateResult getDateOfBirth() {
            // Always a null date; BlinkID gives the date read from the document.
            return new DateResult(null);
        }
    }
}
