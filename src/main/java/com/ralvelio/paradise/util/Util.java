package com.ralvelio.paradise.util;

import com.ralvelio.paradise.model.DataModel;
import com.ralvelio.paradise.model.GuessModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Builds the guess-the-director questions.
 */
public class Util {
    /**
     * One question per film of this type: its director and three other directors of the list,
     * shuffled, with pos at the right one. The list needs at least four directors.
     */
    public static List<GuessModel> getGuess(List<DataModel> films, int type) {
        List<String> directors = new ArrayList<>();
        for (DataModel f : films) {
            if (!directors.contains(f.director)) {
                directors.add(f.director);
            }
        }
        List<GuessModel> list = new ArrayList<>();
        for (DataModel f : films) {
            if (f.type != type) {
                continue;
            }
            List<String> others = new ArrayList<>(directors);
            others.remove(f.director);
            Collections.shuffle(others);
            List<String> options = new ArrayList<>(others.subList(0, 3));
            options.add(f.director);
            Collections.shuffle(options);
            GuessModel g = new GuessModel();
            g.title = f.title;
            g.img = f.img;
            g.mAddGuessModel = new GuessModel.AddGuessModel();
            g.mAddGuessModel.options = options;
            g.mAddGuessModel.pos = options.indexOf(f.director);
            list.add(g);
        }
        return list;
    }
}
