/*
 * Wraps one SharedPreferences file, the one named by Pref.Companion.getDirectory(), for string and
 * int reads and writes, and adds a few checks and messages. Each accessor opens the file through
 * preferences(context), so a caller needs only a Context. The writes use apply, which changes the
 * in-memory values at once and writes to disk in the background. hasStoragePermission both checks
 * the write-storage permission and, when it is missing, asks for it. The other helpers read the
 * network state or put text on the screen.
 */
package com.dranevan.android.mehndidressdesigns;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.dranevan.android.mehndidressdesigns.utils.MethodsKt;
import com.dranevan.android.mehndidressdesigns.utils.Pref;

/**
 * String preferences, kept in the same file as Pref's, and the checks and messages MainActivity
 * shows.
 */
public class PrefsUtil {

    /**
     * MODE_PRIVATE keeps the file readable only by this app's own user id.
     */
    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(Pref.Companion.getDirectory(), Context.MODE_PRIVATE);
    }

    /**
     * A key never saved counts as equal, so a flag reads as set until its first save.
     */
    public static boolean isPreferenceEqual(Context context, String key, String value) {
        // The value passed in is also the default, so a missing key compares as equal. equals is
        // called on value, so value must not be null.
        return value.equals(preferences(context).getString(key, value));
    }

    public static void saveString(Context context, String key, String value) {
        // apply does not wait for the disk write, so a read that follows at once already sees the
        // new value.
        preferences(context).edit().putString(key, value).apply();
    }

    public static void saveInt(Context context, String key, int value) {
        // Int values share the same file as the strings, under their own keys.
        preferences(context).edit().putInt(key, value).apply();
    }

    public static String getStringPreference(Context context, String key, String defaultValue) {
        // The defaultValue is returned only when the key has never been saved.
        return preferences(context).getString(key, defaultValue);
    }

    /**
     * Where the permission is not held, this makes the silent request (code 1) that
     * MainActivity.onRequestPermissionsResult answers.
     */
    public static boolean hasStoragePermission(Context context) {
        String permission = Manifest.permission.WRITE_EXTERNAL_STORAGE;
        if (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        // The context must be an Activity, because the cast fails on any other context.
        ActivityCompat.requestPermissions((Activity) context, new String[]{permission}, 1);
        // False means only that the permission is not held yet; whether the user grants it arrives
        // later through the permission callback.
        return false;
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo gives null when there is no default network, and that case counts
        // as offline.
        NetworkInfo networkInfo = manager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    public static void showToast(Context context, String message) {
        MethodsKt.toast(context, message);
    }

    public static void showMessage(Context context, String message) {
        // The OK button has no listener, so pressing it just dismisses the dialog.
        new AlertDialog.Builder(context).setMessage(message).setPositiveButton("OK", null).show();
    }

    public static void showNoInternetMessage(Context context) {
        // The same no-connection text appears wherever this is called.
        showMessage(context, "No internet connection. Please connect and try again.");
    }
}
