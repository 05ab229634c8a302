/*
 * Builds a gomoku screen around GobangView. init finds the board, gives it the status text view,
 * starts a game, and wires the restart and back buttons.
 */
package com.ralvelio.paradise.game;

import com.ralvelio.paradise.R;
import com.ralvelio.paradise.ad.AdActivity;

/**
 * Gomoku for two players taking turns on one device.
 */
public class FightGameActivity extends AdActivity {
    protected GobangView board;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_gobang;
    }

    @Override
    protected void init() {
        board = findViewById(R.id.board);
        // status must be set before restart, because restart writes the turn text into it.
        board.status = findViewById(R.id.tv_status);
        board.restart();
        findViewById(R.id.btn_restart).setOnClickListener(v -> board.restart());
        findViewById(R.id.btn_back).setOnClickListener(v -> finish());
    }
}
