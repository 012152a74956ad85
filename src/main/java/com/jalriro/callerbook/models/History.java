/*
 * Holds one saved search: the value, when it was searched, and its row id. Rows built with the
 * empty or two-argument constructor keep id 0 until setID gives one.
 */
package com.jalriro.callerbook.models;

/**
 * One row of the local search history (DBHandler): the searched value and when it was searched.
 */
public class History {
    private int id;
    private String value;
    private String date;

    public History() {
    }

    public History(String value, String date) {
        this.value = value;
        this.date = date;
    }

    public History(int id, String value, String date) {
        this.id = id;
        this.value = value;
        this.date = date;
    }

    public int getID() {
        return id;
    }

    public void setID(int id) {
        this.id = id;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
