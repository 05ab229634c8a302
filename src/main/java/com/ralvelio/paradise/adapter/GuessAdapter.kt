/*
 * Shows each option string as the text of one item_guess row. The constructor passes only the
 * layout, so the list must be given to the adapter afterwards.
 */
package com.ralvelio.paradise.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralvelio.paradise.R

/**
 * The director options of one guess question.
 */
class GuessAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_guess) {
    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.tv_option, item)
    }
}
