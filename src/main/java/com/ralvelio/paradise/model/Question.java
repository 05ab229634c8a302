package com.ralvelio.paradise.model;

import com.ralvelio.paradise.util.SQLdm;

import java.util.List;

/**
 * A quiz question. Question is HTML, An4 is empty for three options, AnswerTrue is "A" to "D".
 */
public class Question {
    public int ID;
    public String img;
    public String Question;
    public String An1, An2, An3, An4;
    public String AnswerTrue;

    public static List<Question> getData() {
        return SQLdm.queryQuestions();
    }
}
