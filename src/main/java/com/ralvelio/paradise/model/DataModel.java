package com.ralvelio.paradise.model;

import java.io.Serializable;

/**
 * A row of the game-news or film table. Images are asset URIs that Glide loads.
 */
public class DataModel implements Serializable {
    public String title;
    public String img;
    public String content;
    /**
     * Films only: the director and the quiz type.
     */
    public String director;
    public int type;
}
