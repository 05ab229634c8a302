package com.ralvelio.paradise.view.chess;

import java.util.Arrays;

/**
 * Chinese chess position and move rules. Rows 0-9 run from black's side (top) to red's side.
 */
class Board {
    /** p[row][col]: 1 general, 2 advisor, 3 elephant, 4 horse, 5 chariot, 6 cannon, 7 soldier; red > 0, black < 0. */
    final int[][] p = new int[10][9];
    boolean redTurn;
    /** 1 when red has won, -1 when black has, 0 while playing. */
    int winner;

    Board() {
        reset();
    }

    void reset() {
        int[] back = {5, 4, 3, 2, 1, 2, 3, 4, 5};
        for (int r = 0; r < 10; r++) Arrays.fill(p[r], 0);
        for (int c = 0; c < 9; c++) {
            p[9][c] = back[c];
            p[0][c] = -back[c];
        }
        p[7][1] = p[7][7] = 6;
        p[2][1] = p[2][7] = -6;
        for (int c = 0; c < 9; c += 2) {
            p[6][c] = 7;
            p[3][c] = -7;
        }
        redTurn = true;
        winner = 0;
    }

    /** Makes the move if it is legal for the side to move; taking the general wins. */
    boolean move(int fr, int fc, int tr, int tc) {
        if (winner != 0 || !legal(fr, fc, tr, tc)) return false;
        if (Math.abs(p[tr][tc]) == 1) winner = redTurn ? 1 : -1;
        p[tr][tc] = p[fr][fc];
        p[fr][fc] = 0;
        redTurn = !redTurn;
        return true;
    }

    boolean legal(int fr, int fc, int tr, int tc) {
        int v = p[fr][fc], t = p[tr][tc];
        boolean red = v > 0;
        if (v == 0 || red != redTurn || (t != 0 && t > 0 == red)) return false;
        int dr = tr - fr, dc = tc - fc, ar = Math.abs(dr), ac = Math.abs(dc);
        boolean ok;
        switch (Math.abs(v)) {
            case 1:
                ok = ar + ac == 1 && palace(tr, tc, red);
                break;
            case 2:
                ok = ar == 1 && ac == 1 && palace(tr, tc, red);
                break;
            case 3: // two diagonal steps, eye empty, own side of the river
                ok = ar == 2 && ac == 2 && p[fr + dr / 2][fc + dc / 2] == 0 && (red ? tr >= 5 : tr <= 4);
                break;
            case 4: // the leg is the point next to the horse along the long step
                ok = ar * ac == 2 && p[fr + (ar == 2 ? dr / 2 : 0)][fc + (ac == 2 ? dc / 2 : 0)] == 0;
                break;
            case 5:
                ok = (ar == 0 || ac == 0) && between(fr, fc, tr, tc) == 0;
                break;
            case 6: // moves like a chariot, captures over exactly one screen
                ok = (ar == 0 || ac == 0) && between(fr, fc, tr, tc) == (t == 0 ? 0 : 1);
                break;
            default: // soldier: forward, or sideways once across the river
                ok = (dc == 0 && dr == (red ? -1 : 1)) || (dr == 0 && ac == 1 && (red ? fr <= 4 : fr >= 5));
        }
        if (!ok) return false;
        p[tr][tc] = v;
        p[fr][fc] = 0;
        boolean facing = facing();
        p[fr][fc] = v;
        p[tr][tc] = t;
        return !facing;
    }

    private static boolean palace(int r, int c, boolean red) {
        return c >= 3 && c <= 5 && (red ? r >= 7 : r <= 2);
    }

    /** Pieces strictly between two points on one line. */
    private int between(int fr, int fc, int tr, int tc) {
        int n = 0, sr = Integer.signum(tr - fr), sc = Integer.signum(tc - fc);
        for (int r = fr + sr, c = fc + sc; r != tr || c != tc; r += sr, c += sc) {
            if (p[r][c] != 0) n++;
        }
        return n;
    }

    /** Whether both generals stand on one file with nothing between them. */
    private boolean facing() {
        int rr = -1, rc = -1, br = -1, bc = -2;
        for (int r = 0; r < 10; r++) {
            for (int c = 3; c <= 5; c++) {
                if (p[r][c] == 1) {
                    rr = r;
                    rc = c;
                } else if (p[r][c] == -1) {
                    br = r;
                    bc = c;
                }
            }
        }
        return rc == bc && between(br, bc, rr, rc) == 0;
    }
}
