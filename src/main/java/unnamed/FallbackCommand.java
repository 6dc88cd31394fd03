/*
 * Push command with the fixed code 2000 and no other data.
 */
package unnamed;

/**
 * 推送客户端被禁用时代替原命令发送
 */
public class FallbackCommand extends PushCommand {
    public static final int CODE = 2000;

    public FallbackCommand() {
        super(CODE);
    }
}
