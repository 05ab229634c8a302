/*
 * Shows a feed ad under a custom-font title; a start tap plays a video ad, and the close that
 * follows opens FiveActivity.
 */
package com.ralvelio.paradise.ui

import android.graphics.Typeface

import com.ralvelio.paradise.R
import com.ralvelio.paradise.ad.AdFragment
import com.ralvelio.paradise.ui.second.FiveActivity

import kotlinx.android.synthetic.main.fragment_five.*

import org.jetbrains.anko.startActivity

class FiveFragment : AdFragment() {

    private var pos: Int = -1

    override fun initKotlinWidget() {
        qib_start.setOnClickListener {
            pos = 4
            showVideoAd()
        }
        // The typeface is loaded from app assets each time the widgets are set up.
        tv_top.typeface = Typeface.createFromAsset(requireContext().assets, "fonts/fonts08.ttf")
        showFeedAd(fl_feed)
    }

    override fun fragmentAdClose() {
        super.fragmentAdClose()
        // The reset runs whether or not the screen opened, so later closes do nothing until the
        // next start tap.
        fl_feed.post {
            if (pos != -1) {
                requireActivity().startActivity<FiveActivity>()
            }
            pos = -1

        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_five
    }
}
