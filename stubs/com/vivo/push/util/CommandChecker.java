/*
 * Stand-in for a helper of the push vendor's SDK, which is not served: checks that an app's
 * command can be sent.
 */
package com.vivo.push.util;

import android.text.TextUtils;

import unnamed.AppCommand;

public class CommandChecker {

    public static final int NO_REQUEST_ID = 1006;

    /**
     * @return 0 when the command can be sent, else its error code
     */
    public static int check(AppCommand command) {
        return TextUtils.isEmpty(command.getRequestId()) ? NO_REQUEST_ID : 0;
    }
}
