/* Stand-in for the Alfonz utility library (not served by any registry here): the log settings. */
package org.alfonz.utility;

public final class Logcat {
    private static boolean sEnabled = false;
    private static String sTag = "ALFONZ";

    private Logcat() {
    }

    public static void init(boolean enabled, String tag) {
        sEnabled = enabled;
        sTag = tag;
    }
}
