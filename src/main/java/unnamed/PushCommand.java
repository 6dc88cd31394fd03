/*
 * Base push command holding only an integer code.
 */
package unnamed;

public class PushCommand {
    private final int code;

    public PushCommand(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
