/*
 * Each show builds a new Dialog from dialog_add. setImgListener returns this, so it can be chained
 * before show.
 */
package com.ralvelio.paradise.view

import android.app.Activity
import android.app.Dialog
import android.view.View
import com.ralvelio.paradise.R

/**
 * Says the guess is right. Next passes 1 to the listener, close passes 0.
 */
class DialogAdd(private val activity: Activity) {
    /**
     * Defaults to doing nothing, so show works without a listener set.
     */
    private var listener: (Int) -> Unit = {}

    fun setImgListener(l: (Int) -> Unit): DialogAdd {
        listener = l
        return this
    }

    fun show() {
        val dialog = Dialog(activity)
        dialog.setContentView(R.layout.dialog_add)
        // Dismissing first means the listener can open the next screen or dialog without this one
        // still on top.
        dialog.findViewById<View>(R.id.btn_next).setOnClickListener { dialog.dismiss(); listener(1) }
        dialog.findViewById<View>(R.id.btn_close).setOnClickListener { dialog.dismiss(); listener(0) }
        dialog.show()
    }
}
