/*
 * Captures the string-map type so Gson can parse a JSON object into Map<String, String>.
 */
package com.fentetix.notifications.service;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

public final class MapTypeToken extends TypeToken<Map<String, ? extends String>> {
    MapTypeToken() {
    }
}
