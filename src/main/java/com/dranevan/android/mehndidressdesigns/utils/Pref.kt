/*
 * Stores the app's flags, counters and strings in one private SharedPreferences file. Each call
 * opens the file by name and uses the enum constant's name as the key. Writes use apply(), so
 * later reads in the same process see the new value at once, while the disk write happens in the
 * background.
 */
package com.dranevan.android.mehndidressdesigns.utils

import android.content.Context

class Pref {

    /**
     * The constant names are the stored keys; renaming one orphans the value saved under the old
     * name.
     */
    enum class Key { isAppInstalled, isDeleteFile, isFileAdded, countViewDesign, totalPoints, showSupportUsDialog, selectedTheme }

    companion object {

        val directory = "com.dranevan.android.mehndidressdesigns_preferences"

        fun getBoolean(context: Context, key: Key, defaultValue: Boolean = false): Boolean =
            context.getSharedPreferences(directory, Context.MODE_PRIVATE).getBoolean(key.name, defaultValue)

        fun setBoolean(context: Context, key: Key, value: Boolean = true){
            context.getSharedPreferences(directory, Context.MODE_PRIVATE).edit().apply {
                putBoolean(key.name, value)
                apply()
            }
        }

        /**
         * Returns a nullable String, as SharedPreferences.getString does.
         */
        fun getString(context: Context, key: Key, default: String = "") =
            context.getSharedPreferences(directory, Context.MODE_PRIVATE).getString(key.name, default)

        fun setString(context: Context, key: Key, value: String = ""){
            context.getSharedPreferences(directory, Context.MODE_PRIVATE).edit().apply {
                putString(key.name, value)
                apply()
            }
        }

        fun getInt(context: Context, key: Key, defaultValue: Int = 0): Int =
            context.getSharedPreferences(directory, Context.MODE_PRIVATE).getInt(key.name, defaultValue)

        fun setInt(context: Context, key: Key, value: Int = 0){
            context.getSharedPreferences(directory, Context.MODE_PRIVATE).edit().apply {
                putInt(key.name, value)
                apply()
            }
        }

        /**
         * Reads the current value, which is 0 when the key is absent, and writes it plus one.
         */
        fun setIncrement(context: Context, key: Key) {
            setInt(context, key, getInt(context, key)+1)
        }

        /**
         * Never goes below zero: 3 becomes 2, and 0 stays 0.
         */
        fun setDecrement(context: Context, key: Key) {
            getInt(context, key).apply {
                setInt(context, key, if (this - 1 < 0) 0 else this - 1)
            }
        }
    }
}
