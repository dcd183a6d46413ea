// Stand-in support code for the app's backend (stubs.backend.BackendServer), not the real service: the
// self-serve ("I have an issue") CMS tree, each question's solutions with their how-to videos (small placeholder MP4
// files), the sync status and the feedback the app sends about a solution.
package stubs.backend;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import stubs.backend.BackendServer.Req;
import stubs.backend.BackendServer.Resp;

import static stubs.backend.Store.obj;

final class SelfServe {
    private SelfServe() {
    }

    /** When the tree below last changed; the app's sync worker downloads again when this differs. */
    static final String LAST_UPDATED_AT = "2024-01-15T10:00:00.000Z";

    private static final Pattern ISSUE = Pattern.compile("/api/v1/cms/self-serve/issues/(\\d+)");
    private static final Pattern VIDEO = Pattern.compile("/api/v1/cms/self-serve/videos/(\\d+)\\.mp4");

    // issue -> categories -> questions (sub-issues) -> solutions {title, subtitle, instructions, video length in seconds,
    // 0 for none}; the ids are the CMS ids the app stores, a solution's id is its question's id * 10 + its number.
    private static final Object[][] TREE = {
            {1, "Charging", "Scooter or charger not charging as expected", new Object[][]{
                    {11, "Home charging", new Object[][]{
                            {111, "Scooter does not start charging", new Object[][]{
                                    {"Check the socket", "Takes a minute", "Switch the wall socket on and check that the charger's light is green.", 20},
                                    {"Reseat the connector", "Takes a minute", "Unplug the charger from the scooter, wait ten seconds and plug it in firmly.", 35}}},
                            {112, "Charging stops midway", new Object[][]{
                                    {"Let the battery cool", "After a long ride", "Charging pauses while the battery is hot and resumes once it cools.", 0},
                                    {"Try another socket", "Power cuts stop charging", "Plug the charger into another socket and start again.", 25}}}}},
                    {12, "Public charging", new Object[][]{
                            {121, "Charger does not start the session", new Object[][]{
                                    {"Scan the point again", "Takes a minute", "Scan the QR code on the charging point once more from the app.", 15}}}}}}},
            {2, "Ride", "Range, performance and ride modes", new Object[][]{
                    {21, "Range", new Object[][]{
                            {211, "Range is lower than expected", new Object[][]{
                                    {"Ride in Eco", "Longer range", "Eco mode limits the top speed and gives the longest range.", 0},
                                    {"Check the tyre pressure", "Takes five minutes", "Low tyres shorten the range: inflate them to the pressure on the swingarm.", 40}}}}},
                    {22, "Performance", new Object[][]{
                            {221, "Scooter does not accelerate", new Object[][]{
                                    {"Fold the side stand", "Safety lock", "The scooter does not move while the side stand is down.", 10}}}}}}},
            {3, "App and connectivity", "Dashboard, app and navigation", new Object[][]{
                    {31, "Connectivity", new Object[][]{
                            {311, "App shows old scooter data", new Object[][]{
                                    {"Refresh the connection", "Takes a minute", "Turn the scooter on and pull down on the home screen to refresh.", 0}}}}}}},
    };

    static Resp handle(Req r, Store st) {
        if (r.method.equals("GET") && r.path.equals("/api/v1/self-serve/status")) {
            return Resp.ok(obj("success", true, "data", obj("last_updated_at", LAST_UPDATED_AT), "message", "success"));
        }
        if (r.method.equals("GET") && r.path.equals("/api/v1/cms/self-serve")) {
            return Resp.ok(obj("success", true, "data", tree(), "message", "success"));
        }
        Matcher v = VIDEO.matcher(r.path);
        if (r.method.equals("GET") && v.matches()) {
            // A solution's how-to video (id = question id * 10 + n), for the solutions that have one.
            int solution = Integer.parseInt(v.group(1));
            Object[] found = solution(solution / 10, solution % 10);
            if (found == null || (Integer) found[3] == 0) return Resp.error(404, "Video not found");
            return Resp.ok(video((Integer) found[3]));
        }
        Matcher m = ISSUE.matcher(r.path);
        if (r.method.equals("GET") && m.matches()) {
            Map<String, Object> issue = subIssue(Integer.parseInt(m.group(1)));
            if (issue == null) return Resp.error(404, "Issue not found");
            return Resp.ok(obj("success", true, "data", issue, "message", "success"));
        }
        if (r.method.equals("POST") && r.path.equals("/api/v1/self-serve/feedback")) {
            Map<String, Object> user = st.userForToken(r.token());
            Map<String, Object> body = r.json();
            if (body == null || !body.containsKey("helpful") || !body.containsKey("issue")) {
                return Resp.error(400, "helpful and issue are required");
            }
            Map<String, Object> entry = new LinkedHashMap<>(body);
            entry.put("kind", "self_serve");
            entry.put("user_id", user == null ? null : user.get("id"));
            synchronized (st.feedback) {
                st.feedback.add(entry);
            }
            return Resp.ok(obj("success", true, "message", "Thanks for your feedback"));
        }
        return null;
    }

    private static List<Object> tree() {
        List<Object> issues = new ArrayList<>();
        for (Object[] issue : TREE) {
            List<Object> categories = new ArrayList<>();
            for (Object[] category : (Object[][]) issue[3]) {
                List<Object> questions = new ArrayList<>();
                for (Object[] q : (Object[][]) category[2]) {
                    questions.add(obj("id", q[0], "question", q[1]));
                }
                categories.add(obj("id", category[0], "name", category[1], "issues", questions));
            }
            issues.add(obj("id", issue[0], "name", issue[1], "description", issue[2], "icon", null,
                    "categories", categories));
        }
        return issues;
    }

    /** The question's solution number n (from 1), or null. */
    private static Object[] solution(int question, int n) {
        for (Object[] issue : TREE) {
            for (Object[] category : (Object[][]) issue[3]) {
                for (Object[] q : (Object[][]) category[2]) {
                    Object[][] solutions = (Object[][]) q[2];
                    if (((Integer) q[0]) == question && n >= 1 && n <= solutions.length) return solutions[n - 1];
                }
            }
        }
        return null;
    }

    /** A placeholder MP4 of the given length: a file type box and a movie header, with no tracks. */
    private static byte[] video(int seconds) {
        ByteBuffer b = ByteBuffer.allocate(148);
        b.putInt(24).put("ftypisom".getBytes(StandardCharsets.US_ASCII)).putInt(0x200).put("isommp41".getBytes(StandardCharsets.US_ASCII));
        b.putInt(116).put("moov".getBytes(StandardCharsets.US_ASCII)).putInt(108).put("mvhd".getBytes(StandardCharsets.US_ASCII));
        b.putInt(0).putInt(0).putInt(0).putInt(1000).putInt(seconds * 1000); // version and flags, times, timescale, duration
        b.putInt(0x10000).putShort((short) 0x100).put(new byte[10]); // rate 1.0, volume 1.0, reserved
        for (int m : new int[]{0x10000, 0, 0, 0, 0x10000, 0, 0, 0, 0x40000000}) b.putInt(m); // identity matrix
        b.put(new byte[24]).putInt(1); // pre-defined, next track id
        return b.array();
    }

    private static Map<String, Object> subIssue(int id) {
        for (Object[] issue : TREE) {
            for (Object[] category : (Object[][]) issue[3]) {
                for (Object[] q : (Object[][]) category[2]) {
                    if (((Integer) q[0]) != id) continue;
                    String question = (String) q[1];
                    List<Object> solutions = new ArrayList<>();
                    int n = 0;
                    for (Object[] s : (Object[][]) q[2]) {
                        int solutionId = id * 10 + ++n;
                        String video = (Integer) s[3] == 0 ? null
                                : BackendServer.baseUrl() + "api/v1/cms/self-serve/videos/" + solutionId + ".mp4";
                        solutions.add(obj("id", solutionId, "title", s[0], "subTitle", s[1], "instructions", s[2],
                                "video", video, "image", null, "assetLabel", null));
                    }
                    return obj("id", id, "question", question,
                            "solutionIntroduction", "Try these steps for: " + question,
                            "sub_sub_category", category[1],
                            "solution", solutions,
                            "feedbackCollection", obj("show", true, "label", "Did this solve your issue?"),
                            "additionalDirections", obj("show", false, "info", null),
                            "scheduleService", obj("show", true, "info", "Need a technician to look at it?",
                                    "linkLabel", "Schedule a service", "linkURL", null, "icon", null, "type", "button"));
                }
            }
        }
        return null;
    }
}
