/*
 * Application subclass whose onCreate runs only the default Application startup.
 */
package velbetor.matka;

import android.app.Application;

public class MainApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();

    }

}
