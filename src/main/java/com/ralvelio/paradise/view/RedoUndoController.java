package com.ralvelio.paradise.view;

import android.graphics.Bitmap;
import android.widget.Button;
import android.widget.LinearLayout;

import com.ralvelio.paradise.ui.DrawFragment;

import java.util.ArrayList;
import java.util.List;

/** The Draw page's history of main bitmaps, with an undo and a redo button in the panel. */
public class RedoUndoController {
    private final DrawFragment fragment;
    private final Button undo, redo;
    private final List<Bitmap> states = new ArrayList<>();
    private int current = -1;

    public RedoUndoController(DrawFragment fragment, LinearLayout panel) {
        this.fragment = fragment;
        undo = addButton(panel, "撤销", -1);
        redo = addButton(panel, "重做", 1);
        updateEnabled(true);
    }

    private Button addButton(LinearLayout panel, String word, int step) {
        Button button = new Button(panel.getContext());
        button.setText(word);
        button.setOnClickListener(v -> {
            current += step;
            fragment.changeMainBitmap(states.get(current), false);
            updateEnabled(true);
        });
        panel.addView(button);
        return button;
    }

    /** Records bitmap as the newest state, dropping the states that redo would bring back. */
    public void switchMainBit(Bitmap bitmap) {
        states.subList(current + 1, states.size()).clear();
        states.add(bitmap);
        current++;
        updateEnabled(true);
    }

    /** Enables each button only when there is something to undo / redo. */
    public void updateEnabled(boolean enabled) {
        undo.setEnabled(enabled && current > 0);
        redo.setEnabled(enabled && current < states.size() - 1);
    }

    public void onDestroy() {
        states.clear();
        current = -1;
    }
}
