/*
 * Shows the sound and music switches at the values held in App. On any change it saves both values
 * together, then reads the settings back so App's values follow.
 */
package com.ralvelio.paradise.mine;

import android.widget.CompoundButton;
import android.widget.Switch;

import com.ralvelio.paradise.App;
import com.ralvelio.paradise.R;
import com.ralvelio.paradise.ad.AdActivity;

/**
 * Settings screen (an Activity despite its name): the sound and music switches, saved through App.
 */
public class MineFragment extends AdActivity {

    @Override
    protected void init() {
        Switch sound = findViewById(R.id.sw_sound);
        Switch music = findViewById(R.id.sw_music);
        // The checked states are set before the listeners are attached, so loading them does not
        // trigger a save.
        sound.setChecked(App.isSound);
        music.setChecked(App.isMusic);
        CompoundButton.OnCheckedChangeListener save = (b, on) -> {
            App.getContext().setSetting(sound.isChecked(), music.isChecked());
            App.getContext().readSetting();
        };
        sound.setOnCheckedChangeListener(save);
        music.setOnCheckedChangeListener(save);
        findViewById(R.id.qib_back).setOnClickListener(v -> finish());
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_mine;
    }
}
