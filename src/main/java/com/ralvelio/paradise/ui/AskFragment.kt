/*
 * Shows a feed ad, and a start tap plays a video ad whose later close opens the ask screen.
 */
package com.ralvelio.paradise.ui

import com.ralvelio.paradise.R
import com.ralvelio.paradise.ad.AdFragment
import com.ralvelio.paradise.ui.second.AskActivity

import kotlinx.android.synthetic.main.fragment_ask.*

class AskFragment : AdFragment() {

    private var pos = -1

    override fun initKotlinWidget() {
        qib_start.setOnClickListener {
            pos = 4
            showVideoAd()
        }
        showFeedAd(fl_feed)
    }

    override fun fragmentAdClose() {
        super.fragmentAdClose()
        // Posted so navigation runs after the close handling returns; pos resets either way, so
        // only the close after a start tap navigates.
        fl_feed.post {
            if (pos != -1) {
                AskActivity.startJump(mContext, 1)
            }
            pos = -1

        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_ask
    }
}
