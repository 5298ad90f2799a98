package velbetor.matka.uniwebview;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.webkit.CookieManager;

/**
 * Class containing download file utility methods.
 */
public final class DownloadFileUtility {

    private DownloadFileUtility() {
        // not called
    }


    /**
     * Start file download.
     *
     * @param context  Context.
     * @param url      Download url.
     * @param title    Download file title.
     * @param mimetype File mimetype.
     * @param userAgent User-Agent header value.
     */
    public static void downloadFile(Context context, String url, String title, String mimetype, String userAgent) {
        // Queues url into the public Downloads folder, using title as the file name, with a
        // notification on completion.
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setTitle(title);
        request.setDescription("Downloading");
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, title);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.allowScanningByMediaScanner();
        // A null mimetype or userAgent leaves that part of the request at its default.
        if (mimetype != null) {
            request.setMimeType(mimetype);
        }
        if (userAgent != null) {
            request.addRequestHeader("User-Agent", userAgent);
        }
        // Sends the WebView's cookies for this url, so downloads that need the session cookie
        // work.
        request.addRequestHeader("cookie", CookieManager.getInstance().getCookie(url));
        // Start download
        DownloadManager downloadmanager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        // With no download service, the request is dropped without notice.
        if (downloadmanager != null) {
            downloadmanager.enqueue(request);
        }
    }


    /**
     * Check if url is downloadable file.
     *
     * @param url String.
     * @return boolean.
     */
    public static boolean isDownloadableFile(String url) {
        // Each DOWNLOAD_FILE_TYPES entry is a regex that must match the whole lowercased url, not
        // just a part of it.
        String lowerUrl = url.toLowerCase();

        for (String fileType : WebViewAppConfig.DOWNLOAD_FILE_TYPES) {
            if (lowerUrl.matches(fileType)) {
                return true;
            }
        }

        return false;
    }


    /**
     * Get file name from url.
     *
     * @param url String.
     * @return String.
     */
    public static String getFileName(String url) {
        int querySeparator = url.indexOf("?");
        String strippedURL = url;

        if (querySeparator > -1) {
            strippedURL = url.substring(0, querySeparator);
        }

        strippedURL = strippedURL.toLowerCase();

        int slashIndex = strippedURL.lastIndexOf("/");

        // With no slash at all, the current time in milliseconds becomes the name.
        if (slashIndex > -1) {
            // Return string from after last slash to the end of the url
            return strippedURL.substring(slashIndex + 1);
        } else {
            // Return timestamp as file name
            return Long.toString(System.currentTimeMillis());
        }
    }
}
