/*
 * Sends a push command to one package as a service Intent carrying its code and, for an
 * AppCommand, its request id.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

public class CommandSender {
    /**
     * 推送服务响应的action
     */
    public static final String ACTION = "com.st.push.action.COMMAND";

    public static void send(Context context, String packageName, PushCommand command) {
        // setPackage limits delivery to that package.
        Intent intent = new Intent(ACTION).setPackage(packageName).putExtra("command", command.getCode());
        if (command instanceof AppCommand) {
            intent.putExtra("request_id", ((AppCommand) command).getRequestId());
        }
        context.startService(intent);
    }
}
