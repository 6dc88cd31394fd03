/*
 * Stand-in for a helper of the push vendor's SDK, which is not served: finds the installed push
 * service client through the PackageManager.
 */
package com.vivo.push.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import java.util.List;

import unnamed.CommandSender;
import unnamed.PushClientInfo;

public class PushClientFinder {

    /**
     * @return the app whose service answers the push service action, blocked when that app is
     * disabled, or null when there is none
     */
    public static PushClientInfo find(Context context) {
        List<ResolveInfo> services = context.getPackageManager().queryIntentServices(
                new Intent(CommandSender.ACTION), PackageManager.MATCH_DISABLED_COMPONENTS);
        if (services == null || services.isEmpty()) {
            return null;
        }
        ResolveInfo service = services.get(0);
        return new PushClientInfo(service.serviceInfo.packageName, !service.serviceInfo.applicationInfo.enabled);
    }
}
