/*
 * Part of the backend stand-in (see Backend): the news. Articles and their categories come from the
 * seed stubs/server/news.json; likes (a per-account toggle) and comments are kept here.
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class News {
    /** Articles in one page of a paged list (number_page). */
    static final int PAGE = 3;
    /** Accounts that like each article, by nid. */
    private static final Map<String, Set<String>> LIKES = new HashMap<String, Set<String>>();
    /** Comments of each article by nid, oldest (floor 1) first: account, content, intime. */
    private static final Map<String, List<Map<String, String>>> COMMENTS = new HashMap<String, List<Map<String, String>>>();

    static void routes(Map<String, Backend.Route> r) {
        r.put("getMessageList.jsp", News::list);
        r.put("getSelectList.jsp", News::search);
        r.put("getMessageDetail.jsp", News::detail);
        r.put("setZan.jsp", News::like);
        r.put("getNewsType.jsp", News::types);
        r.put("setDiscuss.jsp", News::comment);
    }

    /** Articles whose newstj and newstype match the ones given; one page of them when number_page is given. */
    private static Object list(Backend.Request q) throws Exception {
        List<Map<String, String>> out = new ArrayList<Map<String, String>>();
        for (JsonElement e : seed("articles")) {
            JsonObject a = e.getAsJsonObject();
            if (matches(a, "newstj", q.get("newstj")) && matches(a, "newstype", q.get("newstype"))) {
                out.add(item(a));
            }
        }
        String page = q.get("number_page");
        if (page != null) {
            int from = Math.min(out.size(), (Integer.parseInt(page) - 1) * PAGE);
            out = out.subList(from, Math.min(out.size(), from + PAGE));
        }
        return Backend.reply(200, "成功", out);
    }

    /** Articles whose title holds ntitle. */
    private static Object search(Backend.Request q) throws Exception {
        String text = String.valueOf(q.get("ntitle"));
        List<Map<String, String>> out = new ArrayList<Map<String, String>>();
        for (JsonElement e : seed("articles")) {
            if (e.getAsJsonObject().get("ntitle").getAsString().contains(text)) {
                out.add(item(e.getAsJsonObject()));
            }
        }
        return Backend.reply(200, "成功", out);
    }

    /** The article newsid with its category name and its comments (none when there is no such article). */
    private static Object detail(Backend.Request q) throws Exception {
        List<Object> out = new ArrayList<Object>();
        JsonObject a = article(q.get("newsid"));
        if (a != null) {
            Map<String, Object> d = new LinkedHashMap<String, Object>(item(a));
            for (JsonElement t : seed("types")) {
                if (t.getAsJsonObject().get("newstype").equals(a.get("newstype"))) {
                    d.put("bname", t.getAsJsonObject().get("bname").getAsString());
                }
            }
            List<Map<String, Object>> discuss = new ArrayList<Map<String, Object>>();
            synchronized (Store.get()) {
                List<Map<String, String>> cs = comments(a.get("nid").getAsString());
                for (int i = 0; i < cs.size(); i++) {
                    Store.Account who = Store.get().find(cs.get(i).get("account"));
                    String name = who.profile.get("name");
                    Map<String, String> member = new LinkedHashMap<String, String>();
                    member.put("name", name == null || name.isEmpty() ? who.account : name);
                    member.put("pic", who.profile.get("pic"));
                    Map<String, Object> c = new LinkedHashMap<String, Object>();
                    c.put("floor", String.valueOf(i + 1));
                    c.put("content", cs.get(i).get("content"));
                    c.put("count", "0");
                    c.put("intime", cs.get(i).get("intime"));
                    c.put("member_detail", member);
                    discuss.add(c);
                }
            }
            d.put("discuss", discuss);
            out.add(d);
        }
        return Backend.reply(200, "成功", out);
    }

    /** The same call likes and unlikes: it toggles the account's like of newsid. */
    private static Object like(Backend.Request q) throws Exception {
        Store.Account who = q.account();
        if (who == null) {
            return Backend.denied();
        }
        JsonObject a = article(q.get("newsid"));
        if (a == null) {
            return Backend.reply(404, "资讯不存在", null);
        }
        synchronized (Store.get()) {
            Set<String> s = likes(a.get("nid").getAsString());
            if (!s.remove(who.account)) {
                s.add(who.account);
            }
        }
        return Backend.reply(200, "成功", item(a).get("count"));
    }

    /** The categories of the news home. */
    private static Object types(Backend.Request q) throws Exception {
        return Backend.reply(200, "成功", seed("types"));
    }

    /** A comment (content) of the account on newsid; it takes the next floor. */
    private static Object comment(Backend.Request q) throws Exception {
        Store.Account who = q.account();
        if (who == null) {
            return Backend.denied();
        }
        JsonObject a = article(q.get("newsid"));
        String content = q.get("content");
        if (a == null) {
            return Backend.reply(404, "资讯不存在", null);
        }
        if (content == null || content.trim().isEmpty()) {
            return Backend.reply(400, "请输入评论内容", null);
        }
        Map<String, String> c = new LinkedHashMap<String, String>();
        c.put("account", who.account);
        c.put("content", content);
        c.put("intime", Backend.now("yyyy-MM-dd HH:mm"));
        synchronized (Store.get()) {
            comments(a.get("nid").getAsString()).add(c);
        }
        return Backend.reply(200, "评论成功", null);
    }

    /** An article as the lists show it; count is the seed's likes plus the accounts that like it now. */
    private static Map<String, String> item(JsonObject a) {
        Map<String, String> m = new LinkedHashMap<String, String>();
        for (String k : new String[]{"nid", "ntitle", "intime", "ncontent", "npic"}) {
            m.put(k, a.get(k).getAsString());
        }
        synchronized (Store.get()) {
            m.put("count", String.valueOf(a.get("count").getAsInt() + likes(m.get("nid")).size()));
        }
        return m;
    }

    private static boolean matches(JsonObject a, String key, String wanted) {
        return wanted == null || wanted.equals(a.get(key).getAsString());
    }

    private static JsonObject article(String nid) throws Exception {
        for (JsonElement e : seed("articles")) {
            if (e.getAsJsonObject().get("nid").getAsString().equals(nid)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static Iterable<JsonElement> seed(String part) throws Exception {
        return Store.get().seed("news").getAsJsonObject().getAsJsonArray(part);
    }

    private static Set<String> likes(String nid) {
        Set<String> s = LIKES.get(nid);
        if (s == null) {
            s = new HashSet<String>();
            LIKES.put(nid, s);
        }
        return s;
    }

    private static List<Map<String, String>> comments(String nid) {
        List<Map<String, String>> l = COMMENTS.get(nid);
        if (l == null) {
            l = new ArrayList<Map<String, String>>();
            COMMENTS.put(nid, l);
        }
        return l;
    }
}
