package unnamed;

final class PushCommandTask extends CommandTask {
    PushCommandTask(PushCommand command) {
        super(command);
    }

    @Override
    protected final void execute(PushCommand command) {
        AppCommand appCommand = (AppCommand) command;
        PushClientInfo client = com.vivo.push.util.PushClientFinder.find(this.context);
        if (client == null) {
            ResultReporter.getInstance().report(appCommand.getRequestId(), 1005, new Object[0]);
            return;
        }

        String targetName = client.getName();

        if (client.isBlocked()) {
            ResultReporter.getInstance().report(appCommand.getRequestId(), 1004, new Object[0]);
            command = new FallbackCommand();
        } else {
            int errorCode = com.vivo.push.util.CommandChecker.check(appCommand);
            if (errorCode != 0) {
                ResultReporter.getInstance().report(appCommand.getRequestId(), errorCode, new Object[0]);
                return;
            }
        }
        CommandSender.send(this.context, targetName, command);
    }
}
