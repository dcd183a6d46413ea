// Stand-in support code for the app's backend (stubs.backend.BackendServer), not the real service: the
// self-serve ("I have an issue") CMS tree, its per-issue solutions, the sync status and the feedback
// the app sends about a solution.
package stubs.backend;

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

    // issue -> categories -> questions (sub-issues); the ids are the CMS ids the app stores.
    private static final Object[][] TREE = {
            {1, "Charging", "Scooter or charger not charging as expected", new Object[][]{
                    {11, "Home charging", new Object[][]{{111, "Scooter does not start charging"}, {112, "Charging stops midway"}}},
                    {12, "Public charging", new Object[][]{{121, "Charger does not start the session"}}}}},
            {2, "Ride", "Range, performance and ride modes", new Object[][]{
                    {21, "Range", new Object[][]{{211, "Range is lower than expected"}}},
                    {22, "Performance", new Object[][]{{221, "Scooter does not accelerate"}}}}},
            {3, "App and connectivity", "Dashboard, app and navigation", new Object[][]{
                    {31, "Connectivity", new Object[][]{{311, "App shows old scooter data"}}}}},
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
            // A solution's how-to video (id = question id * 10 + n): served only for the solutions of a known question.
            int solution = Integer.parseInt(v.group(1));
            if (subIssue(solution / 10) == null) return Resp.error(404, "Video not found");
            return Resp.ok(("video of solution " + solution).getBytes(java.nio.charset.StandardCharsets.UTF_8));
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

    private static Map<String, Object> subIssue(int id) {
        for (Object[] issue : TREE) {
            for (Object[] category : (Object[][]) issue[3]) {
                for (Object[] q : (Object[][]) category[2]) {
                    if (((Integer) q[0]) != id) continue;
                    String question = (String) q[1];
                    List<Object> solutions = new ArrayList<>();
                    solutions.add(obj("id", id * 10 + 1, "title", "Check the basics",
                            "subTitle", "Takes about a minute",
                            "instructions", "Switch the scooter off and on again, then try once more.",
                            "video", null, "image", null, "assetLabel", null));
                    solutions.add(obj("id", id * 10 + 2, "title", "Still not fixed?",
                            "subTitle", "Book a service",
                            "instructions", "Book a visit to the nearest service centre from the Support tab.",
                            "video", null, "image", null, "assetLabel", null));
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
