package velbetor.matka.uniwebview;

/**
 * App configuration.
 */
public final class WebViewAppConfig {

    /**
     * Regexes, each matching a whole lower-case URL of one downloadable file type, with or
     * without a query.
     */
    public static final String[] DOWNLOAD_FILE_TYPES = {
            ".+\\.pdf(\\?.*)?", ".+\\.zip(\\?.*)?", ".+\\.rar(\\?.*)?", ".+\\.apk(\\?.*)?",
            ".+\\.doc(\\?.*)?", ".+\\.docx(\\?.*)?", ".+\\.xls(\\?.*)?", ".+\\.xlsx(\\?.*)?",
            ".+\\.ppt(\\?.*)?", ".+\\.pptx(\\?.*)?", ".+\\.mp3(\\?.*)?", ".+\\.mp4(\\?.*)?"
    };

    private WebViewAppConfig() {
        // not called
    }
}
