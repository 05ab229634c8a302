/*
 * Displays one DataModel passed in the launching Intent. showDetail puts it in as a Serializable
 * extra under "model", and init reads it back and fills the title, content and image views.
 */
package com.ralvelio.paradise.common;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ralvelio.paradise.R;
import com.ralvelio.paradise.ad.AdActivity;
import com.ralvelio.paradise.model.DataModel;

/**
 * Shows one game-news article: title, image and content.
 */
public class DetailActivity extends AdActivity {

    public static void showDetail(Context context, DataModel model) {
        context.startActivity(new Intent(context, DetailActivity.class).putExtra("model", model));
    }

    @Override
    protected void init() {
        // The cast relies on the extra having been set by showDetail. If the screen is launched
        // without it, model is null and the lines below throw.
        DataModel model = (DataModel) getIntent().getSerializableExtra("model");
        findViewById(R.id.qib_back).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.tv_title)).setText(model.title);
        ((TextView) findViewById(R.id.tv_content)).setText(model.content);
        Glide.with(this).load(model.img).into((ImageView) findViewById(R.id.iv_img));
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_detail;
    }
}
