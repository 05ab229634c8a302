package com.ralvelio.paradise.model;

import java.util.List;

/**
 * One guess question: a film, its poster and the director options.
 */
public class GuessModel {
    public String title;
    public String img;
    public AddGuessModel mAddGuessModel;

    public static class AddGuessModel {
        /**
         * Index of the right option in options.
         */
        public int pos;
        public List<String> options;
    }
}
