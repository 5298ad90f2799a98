package velbetor.matka.Internal_storage;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's stored settings, kept in one private SharedPreferences file. Keys never set read as ""
 * and false.
 */
public class Mypreference {
    private final SharedPreferences preferences;

    public Mypreference(Context context) {
        preferences = context.getSharedPreferences("mypreference", Context.MODE_PRIVATE);
    }

    public String getString(String key) {
        return preferences.getString(key, "");
    }

    public void setString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public boolean getBoolean(String key) {
        return preferences.getBoolean(key, false);
    }

    public void setBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }
}
