/*
 * Lets Gson read and write OffsetDateTime values as JSON strings, formatting and parsing with one
 * formatter that defaults to ISO_OFFSET_DATE_TIME. Nulls map to JSON null in both directions. When
 * a string fails to parse, read tries once more on a rewritten copy, and a second failure escapes
 * as DateTimeParseException.
 */
package com.fentetix.bolt.data.network.adapter;

import android.util.Log;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import org.threeten.bp.OffsetDateTime;
import org.threeten.bp.format.DateTimeFormatter;
import org.threeten.bp.format.DateTimeParseException;

public class OffsetDateTimeTypeAdapter extends TypeAdapter<OffsetDateTime> {

    private DateTimeFormatter dateTimeFormatter;

    public OffsetDateTimeTypeAdapter() {
        this(DateTimeFormatter.ISO_OFFSET_DATE_TIME);
    }

    public OffsetDateTimeTypeAdapter(DateTimeFormatter formatter) {
        this.dateTimeFormatter = formatter;
    }

    @Override
    public void write(JsonWriter out, OffsetDateTime date) throws IOException {
        if (date == null) {
            out.nullValue();
        } else {
            String value = dateTimeFormatter.format(date);
            out.value(value);
        }
    }

    @Override
    public OffsetDateTime read(JsonReader in) throws IOException {
        // Only a JSON null token is handled separately; every other token is read with nextString.
        switch (in.peek()) {
            case NULL:
                in.nextNull();
                return null;
            default:
                String date = in.nextString();
                Log.i(getClass().getSimpleName(), "ODTTA read " + date);
                try {
                    return OffsetDateTime.parse(date, dateTimeFormatter);
                } catch (DateTimeParseException exception) {
                    Log.i("OffsetDateTimeType", "Adapter: " + exception.getMessage());
                    // Retry with a space-separated timestamp turned into ISO form and read as UTC
                    String replacedDate = date.replace(" ", "T");

                    // Z is appended only when it is absent, so "2021-03-04 05:06:07" becomes
                    // "2021-03-04T05:06:07Z", while a string already ending in Z keeps a single
                    // one.
                    if (!replacedDate.endsWith("Z")) {
                        replacedDate = replacedDate + "Z";
                    }

                    // Uses the same formatter; with the default ISO formatter the added Z reads as
                    // offset zero.
                    return OffsetDateTime.parse(replacedDate, dateTimeFormatter);
                }
        }
    }
}
