/*
 * A push command that also carries a request id, sent along with its code.
 */
package unnamed;

/**
 * App发给推送服务的命令
 */
public class AppCommand extends PushCommand {
    private final String requestId;

    public AppCommand(int code, String requestId) {
        super(code);
        this.requestId = requestId;
    }

    public String getRequestId() {
        return requestId;
    }
}
