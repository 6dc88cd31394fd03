/*
 * Computes a lowercase hex digest of the app's first signing certificate. getAppSignatureMd5 asks
 * for MD5 for the own package. getPackageSignatures reads the certificates through PackageManager
 * with GET_SIGNATURES, and digestSignature hashes the first one and hex-encodes it.
 */
package com.snail.utilsdk;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class SignatureUtil {

    public static String getAppSignatureMd5(Context context) {
        return getSignatureMd5(context, context.getPackageName(), "MD5");
    }

    /**
     * 获取应用signature的摘要值
     */
    private static String getSignatureMd5(Context context, String packageName,
                                          String type) {
        Signature[] sigs = getPackageSignatures(context, packageName);
        String sig = null;
        // Only the first signature is hashed; an empty array leaves the result null.
        if (sigs.length > 0) {
            sig = digestSignature(sigs[0], type);
        }
        return sig;
    }

    private static Signature[] getPackageSignatures(Context ctx,
                                                    String packageName) {
        try {
            PackageManager pm = ctx.getPackageManager();
            return pm.getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }


    private static String digestSignature(Signature signature, String type) {
        byte[] sig = signature.toByteArray();
        // Returned unchanged when the algorithm name is not supported.
        String sumString = "error!";
        try {
            MessageDigest digest = MessageDigest.getInstance(type);
            if (digest != null) {
                byte[] sum = digest.digest(sig);
                StringBuilder builder = new StringBuilder();
                for (byte s : sum) {
                    // Setting bit 0x100 forces three hex digits so substring(1,3) always yields
                    // two: byte -1 gives 255, then 0x1ff, "1ff", "ff"; byte 5 gives 0x105, "105",
                    // "05". An MD5 digest of 16 bytes becomes 32 characters.
                    builder.append(Integer.toHexString((s & 0xFF) | 0x100)
                            .substring(1, 3));
                }
                sumString = builder.toString();
            }
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return sumString;
    }

}
