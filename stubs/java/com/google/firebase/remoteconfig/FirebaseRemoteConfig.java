// Stand-in for Firebase's com.google.firebase.remoteconfig.FirebaseRemoteConfig. There is no Remote
// Config server, so nothing new is fetched: the values are the app's defaults file (res/xml,
// <defaultsMap><entry><key/><value/></entry>), and fetchAndActivate activates those defaults.
package com.google.firebase.remoteconfig;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.XmlResourceParser;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import org.xmlpull.v1.XmlPullParser;

import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Pattern;

public class FirebaseRemoteConfig {
    private static final Pattern TRUE = Pattern.compile("^(1|true|t|yes|y|on)$", Pattern.CASE_INSENSITIVE);
    private static final String PREFS = "firebase_remote_config";
    private static final String KEY_ACTIVATED = "activated";
    private static FirebaseRemoteConfig instance;
    private final Context context;
    private final Map<String, String> defaults = new TreeMap<>();

    private FirebaseRemoteConfig(Context context) {
        this.context = context;
    }

    public static synchronized FirebaseRemoteConfig getInstance() {
        Context context = FirebaseApp.getInstance().getApplicationContext();
        // A new instance, with no defaults, is made whenever the application context changes;
        // Firebase keeps one instance per app.
        if (instance == null || instance.context != context) {
            instance = new FirebaseRemoteConfig(context);
        }
        return instance;
    }

    /** Reads the defaults from the given res/xml file. */
    public Task<Void> setDefaultsAsync(int resourceId) {
        try (XmlResourceParser parser = context.getResources().getXml(resourceId)) {
            String tag = null;
            String key = null;
            String value = null;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG) {
                    tag = parser.getName();
                } else if (event == XmlPullParser.TEXT && "key".equals(tag)) {
                    key = parser.getText().trim();
                } else if (event == XmlPullParser.TEXT && "value".equals(tag)) {
                    value = parser.getText().trim();
                } else if (event == XmlPullParser.END_TAG) {
                    if ("entry".equals(parser.getName()) && key != null) {
                        // Entries are added to those read before, while Firebase replaces the
                        // defaults with the new file's.
                        defaults.put(key, value == null ? "" : value);
                        key = null;
                        value = null;
                    }
                    tag = null;
                }
            }
        } catch (Exception e) {
            return Tasks.forException(e);
        }
        return Tasks.forResult(null);
    }

    /**
     * Activates the defaults; the result is true when that changed the activated values (the first
     * time on this install, or after the defaults changed), false otherwise. Activated values are
     * kept across runs, as Firebase keeps them.
     */
    public Task<Boolean> fetchAndActivate() {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        // The TreeMap's toString is sorted by key, so the same entries always give the same
        // string.
        String values = defaults.toString();
        boolean changed = !values.equals(prefs.getString(KEY_ACTIVATED, null));
        prefs.edit().putString(KEY_ACTIVATED, values).apply();
        return Tasks.forResult(changed);
    }

    public boolean getBoolean(String key) {
        String value = defaults.get(key);
        return value != null && TRUE.matcher(value).matches();
    }

    public long getLong(String key) {
        try {
            return Long.parseLong(defaults.get(key));
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    public String getString(String key) {
        String value = defaults.get(key);
        return value == null ? "" : value;
    }
}
