package app.network.headers;

import java.util.HashMap;
import java.util.List;

/**
 * The server's error body: each key (a field name or a general key) maps to the list of messages
 * for it, e.g. {"email": ["Email already taken"]}.
 */
public class HeaderMap extends HashMap<String, List<String>> {
}
