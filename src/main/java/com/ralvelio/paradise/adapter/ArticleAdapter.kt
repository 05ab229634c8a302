/*
 * Binds each DataModel to an item_article row. The title becomes text, and Glide loads the img
 * string into the row's image view.
 */
package com.ralvelio.paradise.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralvelio.paradise.R
import com.ralvelio.paradise.model.DataModel

/**
 * Game-news list: title and image of each article.
 */
class ArticleAdapter : BaseQuickAdapter<DataModel, BaseViewHolder>(R.layout.item_article) {
    override fun convert(holder: BaseViewHolder, item: DataModel) {
        holder.setText(R.id.tv_title, item.title)
        // Loading into the same ImageView when a recycled row is rebound replaces the request that
        // row made before.
        Glide.with(holder.itemView).load(item.img).into(holder.getView<ImageView>(R.id.iv_img))
    }
}
