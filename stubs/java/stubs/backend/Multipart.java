// Stand-in support code for the app's backend (stubs.backend.BackendServer), not part of any real library:
// reads the text fields of a multipart/form-data (or JSON) request body.
package stubs.backend;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Multipart {
    private Multipart() {
    }

    private static final Pattern NAME = Pattern.compile("name=\"([^\"]*)\"");

    /** Text fields by name; file parts are skipped. A JSON body gives its top-level values. */
    static Map<String, String> fields(BackendServer.Req r) {
        Map<String, String> out = new LinkedHashMap<>();
        String ct = r.contentType == null ? "" : r.contentType;
        if (ct.toLowerCase(Locale.ROOT).startsWith("multipart/")) {
            int b = ct.indexOf("boundary=");
            if (b < 0) return out;
            String boundary = "--" + ct.substring(b + 9).replace("\"", "").split(";")[0].trim();
            for (String part : r.body.split(Pattern.quote(boundary))) {
                int headerEnd = part.indexOf("\r\n\r\n");
                if (headerEnd < 0) continue;
                String headers = part.substring(0, headerEnd);
                if (headers.contains("filename=")) continue;
                Matcher m = NAME.matcher(headers);
                if (!m.find()) continue;
                String value = part.substring(headerEnd + 4);
                if (value.endsWith("\r\n")) value = value.substring(0, value.length() - 2);
                out.put(m.group(1), value);
            }
        } else {
            for (Map.Entry<String, Object> e : r.json().entrySet()) out.put(e.getKey(), Store.str(r.json(), e.getKey()));
        }
        return out;
    }

    private static final Pattern FILENAME = Pattern.compile("filename=\"([^\"]*)\"");
    private static final Pattern TYPE = Pattern.compile("(?i)content-type:\\s*([^\r\n]+)");

    /** The file parts of a multipart body, as the helpdesk lists a message's attachments (name, type, size). */
    static java.util.List<Object> files(BackendServer.Req r) {
        java.util.List<Object> out = new java.util.ArrayList<>();
        String ct = r.contentType == null ? "" : r.contentType;
        int b = ct.indexOf("boundary=");
        if (!ct.toLowerCase(Locale.ROOT).startsWith("multipart/") || b < 0) return out;
        String boundary = "--" + ct.substring(b + 9).replace("\"", "").split(";")[0].trim();
        for (String part : r.body.split(Pattern.quote(boundary))) {
            int headerEnd = part.indexOf("\r\n\r\n");
            if (headerEnd < 0) continue;
            Matcher f = FILENAME.matcher(part.substring(0, headerEnd));
            if (!f.find()) continue;
            Matcher t = TYPE.matcher(part.substring(0, headerEnd));
            int size = part.length() - headerEnd - 4 - (part.endsWith("\r\n") ? 2 : 0);
            out.add(Store.obj("id", out.size() + 1, "name", f.group(1), "content_type", t.find() ? t.group(1).trim() : "",
                    "size", size));
        }
        return out;
    }
}
