/*
 * Each show builds a new Dialog from dialog_tip and loads img into it with Glide. Next dismisses
 * the dialog before calling the listener, and setImgListener returns this for chaining.
 */
package com.ralvelio.paradise.view

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.ralvelio.paradise.R

/**
 * Hint: shows the film's image; next calls the listener.
 */
class DialogTip(private val activity: Activity, private val img: String) {
    /**
     * Does nothing until set, so show needs no listener.
     */
    private var listener: () -> Unit = {}

    fun setImgListener(l: () -> Unit): DialogTip {
        listener = l
        return this
    }

    fun show() {
        val dialog = Dialog(activity)
        dialog.setContentView(R.layout.dialog_tip)
        Glide.with(activity).load(img).into(dialog.findViewById<ImageView>(R.id.iv_img))
        dialog.findViewById<View>(R.id.btn_next).setOnClickListener { dialog.dismiss(); listener() }
        dialog.show()
    }
}
