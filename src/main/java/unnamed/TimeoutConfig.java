package unnamed;

public class TimeoutConfig {
    public long timeoutMillis = 1000 * 30;

    /**
     * 获取timeout的数值
     */
    public static long getTimeoutMillis(TimeoutConfig conf) {
        if (conf != null) {
            return Math.max(1, conf.timeoutMillis);
        }
        return 1000 * 30;
    }
}
