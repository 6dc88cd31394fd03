/*
 * Process-wide registry that maps request ids to result callbacks; report looks up the callback
 * under the lock but calls it outside the lock, so the callback can register again without
 * blocking.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * 把命令结果交给请求注册的回调
 */
public class ResultReporter {
    private static final ResultReporter INSTANCE = new ResultReporter();

    private final Map<String, ResultCallback<Object[]>> callbacks = new HashMap<>();

    public static ResultReporter getInstance() {
        return INSTANCE;
    }

    public synchronized void register(String requestId, ResultCallback<Object[]> callback) {
        // A later registration with the same id replaces the earlier one, and entries are never
        // removed, so an id can be reported repeatedly.
        callbacks.put(requestId, callback);
    }

    public void report(String requestId, int code, Object[] args) {
        ResultCallback<Object[]> callback;
        synchronized (this) {
            callback = callbacks.get(requestId);
        }
        if (callback != null) {
            callback.onResult(code, args);
        }
    }
}
