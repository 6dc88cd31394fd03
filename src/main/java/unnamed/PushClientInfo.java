/*
 * Immutable pair of a push client's package name and whether it is blocked.
 */
package unnamed;

public class PushClientInfo {
    private final String name;
    private final boolean blocked;

    public PushClientInfo(String name, boolean blocked) {
        this.name = name;
        this.blocked = blocked;
    }

    /**
     * @return 推送客户端的包名
     */
    public String getName() {
        return name;
    }

    public boolean isBlocked() {
        return blocked;
    }
}
