/*
 * Backend replacement: the paths of questions and answers and of the experts (question/...).
 * Questions ("questions": question_id, user_id, comment, pubtime, tp_picture) and answers ("answers": answer_id,
 * question_id, user_id, comment, pubtime) are shown with their author's mobile as username and avatar; pictures
 * arrive as Base64 and are kept in "uploads" like mdg/upload/upfile's. The fields of expertise are
 * "professorCategories" (crop_id, title). Experts ("professors") keep user_id, professor_id and the keys of the
 * app's TechnologyExpert; sending step 2 sets the member's expert state (nj) to 1, verifying.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

class QuestionRoutes {

    private static final int PAGE = 20;

    static void register(Backend b) {
        Store s = b.store;
        // 问题列表: newest first, by keyword in the text
        b.route("question/question/Questionlist", req -> {
            String keyword = Kit.str(req, "keyword");
            List<JsonObject> rows = newest(s, "questions", "question_id");
            rows.removeIf(q -> keyword != null && !q.get("comment").getAsString().contains(keyword));
            return Store.ok(shown(s, Kit.page(rows, Kit.num(req, "page", 1), 0, PAGE)));
        });
        // 问题详情: the question and its answers, oldest first
        b.route("question/question/QuestionInfo", req -> {
            JsonObject q = s.find("questions", "question_id", Kit.str(req, "question_id"));
            if (q == null) {
                return Store.fail(0xf3, "问题不存在");
            }
            JsonObject info = shown(s, q);
            JsonArray answers = new JsonArray();
            for (JsonObject a : answers(s, q)) {
                JsonObject row = Kit.pick(a, "comment", "pubtime");
                author(s, row, a);
                answers.add(row);
            }
            info.add("answer", answers);
            return Store.ok(info);
        });
        // 提问: text and Base64 pictures
        b.route("question/question/CreateQuestion", Kit.withUser(s, (req, user) -> {
            String comment = Kit.str(req, "comment");
            if (comment == null || comment.length() > 250) {
                return Store.fail(100, "参数错误");
            }
            JsonObject q = new JsonObject();
            q.addProperty("question_id", s.nextId());
            q.add("user_id", user.get("user_id"));
            q.addProperty("comment", comment);
            q.addProperty("pubtime", now());
            JsonArray pictures = new JsonArray();
            JsonElement sent = req.data.getAsJsonObject().get("picture");
            if (sent != null && sent.isJsonArray()) {
                for (JsonElement p : sent.getAsJsonArray()) {
                    pictures.add(upload(s, p.getAsString()));
                }
            }
            q.add("tp_picture", pictures);
            s.list("questions").add(q);
            return Store.ok(Kit.pick(q, "question_id"));
        }));
        // 回答: one answer per text and member
        b.route("question/answer/CreateAnswer", Kit.withUser(s, (req, user) -> {
            JsonObject q = s.find("questions", "question_id", Kit.str(req, "question_id"));
            String comment = Kit.str(req, "comment");
            if (q == null) {
                return Store.fail(0xf3, "问题不存在");
            }
            if (comment == null || comment.length() > 250) {
                return Store.fail(100, "参数错误");
            }
            for (JsonObject a : answers(s, q)) {
                if (a.get("user_id").equals(user.get("user_id")) && a.get("comment").getAsString().equals(comment)) {
                    return Store.fail(0xf2, "回答内容相同");
                }
            }
            JsonObject a = new JsonObject();
            a.addProperty("answer_id", s.nextId());
            a.add("question_id", q.get("question_id"));
            a.add("user_id", user.get("user_id"));
            a.addProperty("comment", comment);
            a.addProperty("pubtime", now());
            s.list("answers").add(a);
            return Store.ok(null);
        }));
        // 我的问题
        b.route("question/question/UsersQuestion", Kit.withUser(s, (req, user) -> {
            List<JsonObject> rows = newest(s, "questions", "question_id");
            rows.removeIf(q -> !q.get("user_id").equals(user.get("user_id")));
            return Store.ok(shown(s, Kit.page(rows, Kit.num(req, "page", 1), 0, PAGE)));
        }));
        // 我的回答: my answers, each with its question
        b.route("question/answer/UsersAnswer", Kit.withUser(s, (req, user) -> {
            List<JsonObject> rows = newest(s, "answers", "answer_id");
            rows.removeIf(a -> !a.get("user_id").equals(user.get("user_id")));
            JsonArray out = new JsonArray();
            for (JsonObject a : Kit.page(rows, Kit.num(req, "page", 1), 0, PAGE)) {
                JsonObject q = s.find("questions", "question_id", a.get("question_id").getAsString());
                JsonObject row = shown(s, q);
                row.add("question_comment", q.get("comment"));
                row.add("answer_comment", a.get("comment"));
                row.add("pubtime", a.get("pubtime"));
                author(s, row, a);
                out.add(row);
            }
            return Store.ok(out);
        }));
        // 擅长领域
        b.route("question/professor/getCategory", req -> Store.ok(Kit.pickAll(
                Kit.page(Kit.objects(s.list("professorCategories")), Kit.num(req, "page", 1), 0, PAGE), "crop_id", "title")));
        // 认证专家, step 1: type, name, phone, introduction, fields; a member verifying or certified can't apply again
        b.route("question/professor/CreateProfessor", Kit.withUser(s, (req, user) -> {
            int state = Kit.intOf(user, "nj");
            if (state == 1 || state == 2) {
                return Store.fail(0xf6, "已有申请问答专家");
            }
            String type = Kit.str(req, "type");
            String realname = Kit.str(req, "realname");
            String phone = Kit.str(req, "phone");
            String decribe = Kit.str(req, "decribe");
            JsonElement crops = req.data.getAsJsonObject().get("crops");
            if (type == null || realname == null || phone == null || decribe == null) {
                return Store.fail(100, "参数错误");
            }
            if (crops == null || !crops.isJsonArray() || crops.getAsJsonArray().size() == 0) {
                return Store.fail(0xf5, "保存问答专家擅长领域失败");
            }
            s.list("professors").remove(s.find("professors", "user_id", user.get("user_id").getAsString()));
            JsonObject p = new JsonObject();
            p.add("user_id", user.get("user_id"));
            p.addProperty("professor_id", s.nextId());
            p.addProperty("type", Integer.parseInt(type));
            p.addProperty("realname", realname);
            p.addProperty("phone", phone);
            JsonArray names = new JsonArray();
            for (JsonElement c : crops.getAsJsonArray()) {
                names.add(c.getAsJsonObject().get("name"));
            }
            p.add("crops", names);
            p.addProperty("decribe", decribe);
            s.list("professors").add(p);
            return Store.ok(Kit.pick(p, "professor_id"));
        }));
        // 专家信息, step 2: company, job title, district, address, a photo; the member is then verifying
        b.route("question/professor/ProfessorInfo", Kit.withUser(s, (req, user) -> {
            JsonObject p = s.find("professors", "professor_id", Kit.str(req, "professor_id"));
            if (p == null || !p.get("user_id").equals(user.get("user_id"))) {
                return Store.fail(0xfb, "认证专家资料未完成");
            }
            String district = Kit.str(req, "district_id");
            String area = district == null ? "" : Kit.areaName(s, Kit.num(req, "district_id", 0));
            String[] fields = {Kit.str(req, "work_company"), Kit.str(req, "job_title"), Kit.str(req, "address"),
                    Kit.str(req, "picture")};
            for (String f : fields) {
                if (f == null) {
                    return Store.fail(100, "参数错误");
                }
            }
            if (area.isEmpty()) {
                return Store.fail(0xf8, "保存问答专家认证详细地址错误");
            }
            p.addProperty("work_company", fields[0]);
            p.addProperty("job_title", fields[1]);
            p.addProperty("area", area);
            p.addProperty("address", fields[2]);
            p.addProperty("picture", upload(s, fields[3]));
            user.addProperty("nj", 1);
            return Store.ok(Kit.pick(p, "professor_id"));
        }));
    }

    /** A collection's rows, the newest (highest id) first. */
    private static List<JsonObject> newest(Store s, String name, String id) {
        List<JsonObject> rows = Kit.objects(s.list(name));
        rows.sort(Comparator.comparingLong((JsonObject o) -> o.get(id).getAsLong()).reversed());
        return rows;
    }

    private static List<JsonObject> answers(Store s, JsonObject q) {
        List<JsonObject> rows = Kit.objects(s.list("answers"));
        rows.removeIf(a -> !a.get("question_id").getAsString().equals(q.get("question_id").getAsString()));
        return rows;
    }

    /** A question as the app's NewQuestion: its author, pictures and answer count. */
    private static JsonObject shown(Store s, JsonObject q) {
        JsonObject row = Kit.pick(q, "question_id", "comment", "pubtime", "tp_picture");
        row.addProperty("question_id", q.get("question_id").getAsString());
        row.addProperty("answer_count", String.valueOf(answers(s, q).size()));
        author(s, row, q);
        return row;
    }

    private static JsonArray shown(Store s, List<JsonObject> questions) {
        JsonArray out = new JsonArray();
        for (JsonObject q : questions) {
            out.add(shown(s, q));
        }
        return out;
    }

    private static void author(Store s, JsonObject row, JsonObject from) {
        JsonObject user = s.find("users", "user_id", from.get("user_id").getAsString());
        row.add("username", user.get("user_mobile"));
        row.add("picture_path", user.get("picture_path"));
    }

    /** Keeps a Base64 picture in "uploads"; answers its address. */
    private static String upload(Store s, String base64) {
        return CommonRoutes.upload(s, 0, base64, null).get("path").getAsString();
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date());
    }
}
