/* Stand-in for the Alfonz utility library (not served by any registry here): the interfaces that
   the app implements. */
package org.alfonz.utility;

import android.view.View;

public class PermissionManager {

    public interface RationaleHandler {
        String getRationaleMessage(String permission);

        void showRationale(View view, String rationaleMessage, ConfirmAction confirmAction);
    }

    public interface ConfirmAction {
        void run();
    }
}
