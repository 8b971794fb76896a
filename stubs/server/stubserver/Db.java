/*
 * Stand-in backend's shared state (see StubServer): users, their tokens and the SMS codes sent.
 * Every record is a JSON object (Rec), so each area adds the keys its screens read.
 */
package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ThreadLocalRandom;

public class Db {

    /** A JSON object: key = the JSON key the app reads. */
    public static class Rec extends LinkedHashMap<String, Object> {
        public Rec with(String k, Object v) {
            put(k, v);
            return this;
        }

        public String s(String k) {
            Object v = get(k);
            return v == null ? "" : String.valueOf(v);
        }

        public int n(String k) {
            Object v = get(k);
            if (v instanceof Number) {
                return ((Number) v).intValue();
            }
            try {
                return Integer.parseInt(s(k));
            } catch (NumberFormatException e) {
                return 0;
            }
        }

        public double d(String k) {
            Object v = get(k);
            if (v instanceof Number) {
                return ((Number) v).doubleValue();
            }
            try {
                return Double.parseDouble(s(k));
            } catch (NumberFormatException e) {
                return 0;
            }
        }
    }

    public final List<Rec> users = new ArrayList<>();
    /** Last SMS code sent to each mobile number (also printed, and read by tests). */
    public final Map<String, String> codes = new LinkedHashMap<>();
    private int nextId = 1000;

    public synchronized int nextId() {
        return ++nextId;
    }

    public synchronized String sendCode(String mobile) {
        String code = String.valueOf(ThreadLocalRandom.current().nextInt(1000, 10000));
        codes.put(mobile, code);
        System.out.println("[stub-server] SMS code for " + mobile + ": " + code);
        return code;
    }

    public synchronized Rec userByToken(String token) {
        if (token == null || token.isEmpty()) {
            return null;
        }
        for (Rec u : users) {
            if (token.equals(u.get("token"))) {
                return u;
            }
        }
        return null;
    }

    public synchronized Rec userById(int uid) {
        for (Rec u : users) {
            if (u.n("uid") == uid) {
                return u;
            }
        }
        return null;
    }

    public synchronized Rec userByMobile(String mobile) {
        for (Rec u : users) {
            if (mobile.equals(u.get("mobile"))) {
                return u;
            }
        }
        return null;
    }

    /** A new user with a fresh uid and token; ident -10 until a role is chosen. */
    public synchronized Rec addUser(String mobile, String password) {
        Rec u = new Rec().with("uid", nextId()).with("mobile", mobile).with("password", password)
                .with("ident", -10).with("token", UUID.randomUUID().toString());
        users.add(u);
        return u;
    }
}
