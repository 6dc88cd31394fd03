/*
 * Runnable that executes one push command; create builds a PushCommandTask only for AppCommand
 * instances and gives it the application context.
 */
package unnamed;

import android.content.Context;

public abstract class CommandTask implements Runnable {
    protected Context context;
    private final PushCommand command;

    public CommandTask(PushCommand command) {
        this.command = command;
    }

    /**
     * @return 执行该命令的任务, 没有时为null
     */
    public static CommandTask create(Context context, PushCommand command) {
        if (!(command instanceof AppCommand)) {
            return null;
        }
        CommandTask task = new PushCommandTask(command);
        // The context is set after construction, so tasks built directly with the constructor keep
        // a null context.
        task.context = context.getApplicationContext();
        return task;
    }

    @Override
    public void run() {
        execute(command);
    }

    protected abstract void execute(PushCommand command);
}
