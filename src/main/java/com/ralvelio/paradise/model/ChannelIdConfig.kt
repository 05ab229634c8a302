/*
 * Maps the build's channel string resource to a numeric channel id through a fixed table filled
 * once at object init; every read of value looks the resource up again.
 */
package com.ralvelio.paradise.model

import com.ralvelio.paradise.App
import com.ralvelio.paradise.R

import kotlin.jvm.JvmStatic

object ChannelIdConfig {
    // Store channel name -> channel id
    private val values: HashMap<String, Int>

    init {
        values = HashMap()
        values["huawei"] = 8
        values["vivo"] = 9
        values["xiaomi"] = 11
        values["oppo"] = 12
        values["tecent"] = 13
        values["wandoujia"] = 14
        values["three"] = 15
        values["baidu"] = 16
        values["meizu"] = 17
    }

    @JvmStatic
    val value: Int?
        get() {
            val key = App.getContext().getString(R.string.channel)
            // Yields null when the channel string has no entry in the table.
            return values[key]
        }
}
