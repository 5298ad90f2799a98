/*
 * Gives PermissionManager a readable reason for each requested permission. The reason is shown in
 * a Snackbar, and its OK button continues the request.
 */
package velbetor.matka.uniwebview;

import android.Manifest;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;

import org.alfonz.utility.PermissionManager;

public class PermissionRationaleHandler implements PermissionManager.RationaleHandler {

    @Override
    public String getRationaleMessage(String permission) {
        // Both location permissions share one message. Any permission not listed falls through to
        // the generic text below.
        switch (permission) {
            case Manifest.permission.ACCESS_FINE_LOCATION:
            case Manifest.permission.ACCESS_COARSE_LOCATION:
                return "Permission to access your location is required";

            case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                return "Permission to write files is required";

            case Manifest.permission.READ_EXTERNAL_STORAGE:
                return "Permission to read files is required";

            case Manifest.permission.CAMERA:
                return "Permission to access your camera is required";
        }

        return "Permission is required";
    }


    @Override
    public void showRationale(View view, String rationaleMessage, PermissionManager.ConfirmAction confirmAction) {
        // LENGTH_INDEFINITE keeps the Snackbar visible until the user taps OK, which runs
        // confirmAction.
        Snackbar.make(view, rationaleMessage, Snackbar.LENGTH_INDEFINITE)
                .setAction(android.R.string.ok, v -> confirmAction.run())
                .show();
    }
}
