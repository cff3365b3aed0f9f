// Stand-in for the app's rental server (for tests and the start command): one incoming request,
// read once (query, form or multipart body, auth token), and the error answer the app reads.
package stubs.server;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.RecordedRequest;

final class Call {
    final RecordedRequest request;
    final String method;
    final String path;          // without leading slash, e.g. "rides/12"
    final String[] segments;
    final Map<String, String> form = new HashMap<>();
    final Map<String, Part> parts = new HashMap<>();
    final String body;
    final String token;
    Store.User user;

    static final class Part { String name, filename, contentType; byte[] data; String text() { return new String(data, StandardCharsets.UTF_8); } }

    /** An error answer in the form ErrorUtils reads: {"error":["CODE|message"]}. */
    static final class ApiError extends RuntimeException {
        final int status;
        final String code;
        ApiError(int status, String code, String message) { super(message); this.status = status; this.code = code; }
        Map<String, List<String>> body() { return Map.of("error", List.of(code + "|" + getMessage())); }
    }

    Call(RecordedRequest request) {
        this.request = request;
        this.method = request.getMethod();
        HttpUrl url = request.getRequestUrl();
        String p = url == null ? "" : url.encodedPath().replaceAll("/+", "/");
        this.path = decode(p.startsWith("/") ? p.substring(1) : p);
        this.segments = path.isEmpty() ? new String[0] : path.split("/");
        byte[] raw = request.getBody().readByteArray();
        String ct = header("Content-Type");
        if (ct != null && ct.startsWith("multipart/")) {
            parseMultipart(raw, ct);
            this.body = "";
        } else {
            this.body = new String(raw, StandardCharsets.UTF_8);
            if (ct != null && ct.startsWith("application/x-www-form-urlencoded") || (ct == null && body.contains("="))) {
                for (String pair : body.split("&")) {
                    if (pair.isEmpty()) continue;
                    int i = pair.indexOf('=');
                    form.put(decode(i < 0 ? pair : pair.substring(0, i)), i < 0 ? "" : decode(pair.substring(i + 1)));
                }
            }
        }
        String auth = header("Authorization");
        String t = auth != null && auth.startsWith("Bearer ") ? auth.substring(7).trim() : null;
        if ((t == null || t.isEmpty()) && url != null) t = url.queryParameter("token");
        if (t == null || t.isEmpty()) t = cookie("JSESSIONID");
        this.token = t == null || t.isEmpty() ? null : t;
    }

    String header(String name) { return request.getHeader(name); }

    String cookie(String name) {
        String c = header("Cookie");
        if (c == null) return null;
        for (String kv : c.split(";\\s*")) if (kv.startsWith(name + "=")) return kv.substring(name.length() + 1);
        return null;
    }

    String query(String name) { HttpUrl u = request.getRequestUrl(); return u == null ? null : u.queryParameter(name); }

    Integer queryInt(String name) { return toInt(query(name), name); }

    String field(String name) { return form.get(name); }

    Integer fieldInt(String name) { return toInt(field(name), name); }

    String required(String name) {
        String v = form.containsKey(name) ? form.get(name) : query(name);
        if (v == null || v.isBlank()) throw new ApiError(400, "MISSING_PARAMETER", "Missing parameter " + name);
        return v;
    }

    static Integer toInt(String v, String name) {
        if (v == null || v.isEmpty()) return null;
        try { return (int) Math.round(Double.parseDouble(v)); }
        catch (NumberFormatException e) { throw new ApiError(400, "INVALID_PARAMETER", "Invalid " + name); }
    }

    static Double toDouble(String v) {
        if (v == null || v.isEmpty()) return null;
        try { return Double.parseDouble(v); } catch (NumberFormatException e) { return null; }
    }

    private static String decode(String s) { return URLDecoder.decode(s, StandardCharsets.UTF_8); }

    private void parseMultipart(byte[] raw, String contentType) {
        int b = contentType.indexOf("boundary=");
        if (b < 0) return;
        String boundary = "--" + contentType.substring(b + 9).replace("\"", "").split(";")[0].trim();
        String all = new String(raw, StandardCharsets.ISO_8859_1);
        for (String chunk : all.split(java.util.regex.Pattern.quote(boundary))) {
            int headEnd = chunk.indexOf("\r\n\r\n");
            if (headEnd < 0) continue;
            Part part = new Part();
            for (String line : chunk.substring(0, headEnd).split("\r\n")) {
                String lower = line.toLowerCase();
                if (lower.startsWith("content-disposition:")) {
                    part.name = param(line, "name");
                    part.filename = param(line, "filename");
                } else if (lower.startsWith("content-type:")) {
                    part.contentType = line.substring(13).trim();
                }
            }
            String data = chunk.substring(headEnd + 4);
            if (data.endsWith("\r\n")) data = data.substring(0, data.length() - 2);
            part.data = data.getBytes(StandardCharsets.ISO_8859_1);
            if (part.name != null) parts.put(part.name, part);
        }
    }

    private static String param(String header, String key) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("(?:^|;\\s*)" + key + "=\"([^\"]*)\"").matcher(header.substring(header.indexOf(':') + 1).trim());
        return m.find() ? m.group(1) : null;
    }
}
