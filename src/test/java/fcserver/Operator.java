package fcserver;

/** Test-only: what an operator does by hand in the backend replacement's store. */
public class Operator {
    /** Gives a user VIP until the given time. */
    public static void setVip(FcServer server, String userName, long until) {
        synchronized (server) {
            server.users.get(userName).vipUntil = until;
        }
    }

    /** Adds accounts that no password logs in to, and has the user block them. */
    public static void block(FcServer server, String userName, String... targets) {
        synchronized (server) {
            for (String target : targets) {
                server.users.put(target, new FcServer.User(target, null, target));
                server.blacksOf(userName).add(target);
            }
        }
    }
}
