/*
 * Gson fills this class by reflection, and title stays null unless the JSON has a "title" key.
 */
package com.telvomex.bodovideo.model;

public class Video {

    private String title;

    public String getTitle() {
        return title;
    }
}
