package com.ralvelio.paradise.model;

/**
 * A brain teaser. LitePal maps it to the table brainsmodel; state 1 marks a checked answer.
 */
public class BrainsModel {
    private int id;
    private String content;
    private String answer;
    private int state;

    public BrainsModel(int id, String content, String answer, int state) {
        this.id = id;
        this.content = content;
        this.answer = answer;
        this.state = state;
    }

    public int getId() {
        return id;
    }

    public String getContent() {
        return content;
    }

    public String getAnswer() {
        return answer;
    }

    public int getState() {
        return state;
    }
}
