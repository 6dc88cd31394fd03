/*
 * Holds device facts as static fields set once when the class loads, with no methods. Boolean
 * flags compare Build.VERSION.SDK_INT with platform version codes, either directly or through the
 * cached SDK_VERSION. Beside them sit carrier code strings, SIM type numbers, a carrier enum,
 * private model-name arrays, a reflective Method holder and six private booleans. Nothing here
 * reads the device model or the carrier. Fields without final can be reassigned by any caller
 * after load, so their values hold only until something writes them.
 */
package com.snail.utilsdk;

import android.os.Build;

import java.lang.reflect.Method;

/**
 * SDK版本判断
 */
public class Machine {

    /**
     * Both start at fixed values and are public and non-final, so any code may overwrite them.
     */
    public static int deviceTypeCode = 0;
    public static int deviceCheckLimit = 72;
    // 中国移动
    public static String MOBILE_CODE = "cm";
    public static int SIM_TYPE_MOBILE = 1;
    // 中国联通
    public static String UNICOM_CODE = "cu";
    public static int SIM_TYPE_UNICOM = 2;
    //中国电信
    public static String TELECOM_CODE = "ct";
    /**
     * 运营商类型
     */
    public enum SimOperatorType {
        /**
         * Ordinals follow declaration order: unknow 0, mobile 1, unicom 2, telecom 3. The ordinals
         * of mobile and unicom equal SIM_TYPE_MOBILE and SIM_TYPE_UNICOM.
         */
        unknow,    //未知
        mobile,    // 中国移动
        unicom,    // 中国联通
        telecom;   //中国电信
    }
    /**
     * Each flag is true from the named release onward; for example, on API 19 HAS_HONEYCOMB (11)
     * and HAS_JELLY_BEAN (16) are true.
     */
    public static boolean HAS_FROYO = Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO;
    public static boolean HAS_HONEYCOMB = Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB;
    public static boolean HAS_HONEYCOMB_MR1 = Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR1;
    public static boolean HAS_ICE_CREAM_SANDWICH = Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH;
    // 4.0.4
    public static boolean IS_ICS_MR1_404 = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1)
            && Build.VERSION.RELEASE.equals("4.0.4");
    public static boolean HAS_JELLY_BEAN = Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN;

    /**
     * SDK_INT is read at runtime, not a compile-time constant, so these final flags are fixed once
     * at class initialisation rather than inlined by the compiler.
     */
    public static final boolean HAS_JELLY_BEAN_MR2 = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2);
    public static final boolean HAS_KITKAT = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT);
    public static final boolean HAS_LOLLIPOP = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP); //21 5.0
    /**
     * The exact complement of HAS_HONEYCOMB while neither has been reassigned: on API 10 this is
     * true and HAS_HONEYCOMB false.
     */
    public static boolean PRE_HONEYCOMB_FLAG = (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB);

    /**
     * Later flags read this field, so it must stay declared above them; static initialisers run in
     * textual order.
     */
    public static final int SDK_VERSION = Build.VERSION.SDK_INT;

    public static final boolean HAS_FROYO_FLAG = (SDK_VERSION >= Build.VERSION_CODES.FROYO);

    private static final String[] MODELS_3G = new String[]{"3GW100",
            "3GW101", "3GC100", "3GC101"};

    /**
     * Contains every entry of M9_MODELS plus the two mx spellings.
     */
    private static final String[] M9_MX_MODELS = new String[]{"m9", "M9", "mx", "MX"};
    private static final String[] M9_MODELS = new String[]{"m9", "M9"};
    private static final String[] D2_MODELS = new String[]{"D2-0082", "d2-0082"};

    private static final String[] HTC_ONE_MODELS = new String[]{"HTC One X",
            "HTC One S", "HTC Butterfly", "HTC One XL", "htc one xl",
            "HTC Droid Incredible 4G LTE", "HTC 802w"};

    private static final String[] LG_MODELS = new String[]{"HTC One_M8",
            "LG-F460K", "LG-D850", "LG-D851", "LG-D855", "LG G3", "VS985 4G",
            "LG-D724", "G Vista"};

    private static final String[] MOTOROLA_MODELS = new String[]{"xt1030",
            "xt1080", "droid ultra", "droid maxx"};

    public static final boolean HAS_GINGERBREAD = (SDK_VERSION >= Build.VERSION_CODES.GINGERBREAD);

    public static final boolean HAS_HONEYCOMB_FLAG = (SDK_VERSION >= Build.VERSION_CODES.HONEYCOMB);

    public static final boolean HAS_HONEYCOMB_MR1_FLAG = (SDK_VERSION >= Build.VERSION_CODES.HONEYCOMB_MR1);

    public static final boolean HAS_HONEYCOMB_MR2 = (SDK_VERSION >= Build.VERSION_CODES.HONEYCOMB_MR2);

    public static final boolean HAS_ICS_FLAG = (SDK_VERSION >= Build.VERSION_CODES.ICE_CREAM_SANDWICH);

    public static final boolean HAS_ICS_MR1 = (SDK_VERSION >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1);

    /**
     * Needs both API 15 or higher and a release string exactly equal to "4.0.4", so API 16 with
     * release "4.1" gives false.
     */
    public static final boolean IS_ICS_MR1_404_FLAG = (HAS_ICS_MR1 && Build.VERSION.RELEASE
            .equals("4.0.4"));

    public static final boolean HAS_JELLY_BEAN_FLAG = (SDK_VERSION >= Build.VERSION_CODES.JELLY_BEAN);

    public static final boolean HAS_JELLY_BEAN_MR1 = (SDK_VERSION >= Build.VERSION_CODES.JELLY_BEAN_MR1);

    public static final boolean HAS_JELLY_BEAN_MR2_FLAG = (SDK_VERSION >= Build.VERSION_CODES.JELLY_BEAN_MR2);

    public static final boolean HAS_KITKAT_FLAG = (SDK_VERSION >= Build.VERSION_CODES.KITKAT);

    public static final boolean HAS_LOLLIPOP_FLAG = (SDK_VERSION >= Build.VERSION_CODES.LOLLIPOP);

    public static final boolean HAS_LOLLIPOP_MR1 = (SDK_VERSION >= Build.VERSION_CODES.LOLLIPOP_MR1);

    public static final boolean HAS_MARSHMALLOW = (SDK_VERSION >= Build.VERSION_CODES.M);

    /**
     * Uses equality, unlike HAS_MARSHMALLOW: on API 24 HAS_MARSHMALLOW is true and IS_MARSHMALLOW
     * false.
     */
    public static final boolean IS_MARSHMALLOW = (SDK_VERSION == Build.VERSION_CODES.M);

    public static boolean PRE_HONEYCOMB = (SDK_VERSION < Build.VERSION_CODES.HONEYCOMB);

    public static boolean PRE_ICE_CREAM_SANDWICH = (SDK_VERSION < Build.VERSION_CODES.ICE_CREAM_SANDWICH);

    public static boolean PRE_JELLY_BEAN = (SDK_VERSION < Build.VERSION_CODES.JELLY_BEAN);

    /**
     * KITKAT_WATCH is 20 and KITKAT is 19, so on API 19 PRE_KITKAT_WATCH is true while PRE_KITKAT
     * is false.
     */
    public static boolean PRE_KITKAT_WATCH = (SDK_VERSION < Build.VERSION_CODES.KITKAT_WATCH);

    public static boolean PRE_KITKAT = (SDK_VERSION < Build.VERSION_CODES.KITKAT);

    public static boolean PRE_LOLLIPOP = (SDK_VERSION < Build.VERSION_CODES.LOLLIPOP);

    /**
     * Starts null and is private, so only code inside Machine could assign it.
     */
    private static Method systemPropertyMethod = null;

    private static boolean flagA = false;

    private static boolean flagB = false;

    private static boolean flagC = false;

    private static boolean flagD = false;

    private static boolean flagE = false;

    private static boolean flagF = false;

}
