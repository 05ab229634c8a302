/*
 * Reads and writes values in the private "piece" SharedPreferences file, opened through App's
 * context on every call. Writes use apply(), which saves in the background without blocking. The
 * free game count is kept under "freeCount" and reads as 3 until updateInt stores a value.
 */
package com.ralvelio.paradise.util

import android.content.Context
import android.content.SharedPreferences
import com.ralvelio.paradise.App

object SpUtil {
    fun getString(key: String): String? {
        val sp = App.getContext().getSharedPreferences("piece", Context.MODE_PRIVATE)
        // Returns an empty string when the key is absent.
        return sp.getString(key, "")
    }

    /**
     * Looked up again on each access rather than cached.
     */
    val sp: SharedPreferences
        get() = App.getContext().getSharedPreferences("piece", Context.MODE_PRIVATE)

    fun putString(key: String, value: String) {
        sp.edit().putString(key, value).apply()
    }

    fun putBoolean(key: String, value: Boolean) {
        sp.edit().putBoolean(key, value).apply()
    }


    fun getFreeGameCount(): Int {

        val sp = App.getContext().getSharedPreferences("piece", Context.MODE_PRIVATE)
        return sp.getInt("freeCount", 3)
    }

    fun updateInt(value: Int) {

        val sp = App.getContext().getSharedPreferences("piece", Context.MODE_PRIVATE)
        sp.edit().putInt("freeCount", value).apply()
    }

}
