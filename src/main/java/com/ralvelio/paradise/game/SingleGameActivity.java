package com.ralvelio.paradise.game;

/**
 * Gomoku against the computer, which plays white.
 */
public class SingleGameActivity extends FightGameActivity {
    @Override
    protected void init() {
        super.init();
        board.computer = true;
    }
}
