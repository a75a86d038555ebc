/*
 * Part of the backend stand-in (see Backend): the shake-to-win draw. One draw per account and day;
 * the draws take their turn through the prize list, and "谢谢参与" wins nothing.
 */
package backend;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Lottery {
    private static final String[] PRIZES = {"10积分", "谢谢参与", "50积分", "谢谢参与", "体脂秤一台", "谢谢参与"};
    private static final List<Map<String, String>> WINS = new ArrayList<Map<String, String>>();
    private static int draws;

    static void routes(Map<String, Backend.Route> r) {
        r.put("lotteryDraw.jsp", Lottery::draw);
    }

    private static Object draw(Backend.Request q) {
        Store.Account a = q.account();
        if (a == null) {
            return Backend.denied();
        }
        String today = Backend.now("yyyy-MM-dd");
        synchronized (Store.get()) {
            List<Map<String, String>> mine = a.list("draws");
            if (!mine.isEmpty() && today.equals(mine.get(mine.size() - 1).get("day"))) {
                return Backend.reply(202, "今天已经抽过奖了，明天再来吧", null);
            }
            String prize = PRIZES[draws++ % PRIZES.length];
            Map<String, String> d = new LinkedHashMap<String, String>();
            d.put("account", a.account);
            d.put("day", today);
            d.put("time", Backend.now("yyyy-MM-dd HH:mm"));
            d.put("prize", prize);
            mine.add(d);
            if ("谢谢参与".equals(prize)) {
                return Backend.reply(201, "很遗憾，没有中奖", null);
            }
            WINS.add(d);
            Map<String, String> data = new LinkedHashMap<String, String>();
            data.put("prize", prize);
            return Backend.reply(200, "恭喜您获得" + prize, data);
        }
    }

    /** Every winning draw, newest first. */
    static List<Map<String, String>> wins() {
        synchronized (Store.get()) {
            List<Map<String, String>> out = new ArrayList<Map<String, String>>(WINS);
            Collections.reverse(out);
            return out;
        }
    }
}
