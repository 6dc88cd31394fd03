/*
 * Mutable tracking settings: a session timeout in milliseconds and an on/off switch.
 */
package unnamed;

public class StaticsConfig {
    /**
     * 会话时长: 离开App超过该时长后重新统计
     */
    public int sessionTimeMs = 1000 * 30;
    public boolean trackingEnabled = true;
}
