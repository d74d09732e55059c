/*
 * Plain bean for one translation record, filled through setters. The fields carry no checks, so a
 * field the caller leaves unset stays null or 0. FeedbackSettingsTest, for example, sets only
 * text, result and lang.
 */
package com.lantator.englishendonesiatranslator.models;

import java.io.Serializable;

/**
 * One saved translation. Favorite is "0" or "1", and date is "dd.MM.yyyy hh:mm:ss". It travels
 * to FullScreenActivity as an Intent extra, hence Serializable.
 */
public class HistoryModel implements Serializable {
    private int id;
    private String text;
    private String result;
    private String favorite;
    /**
     * HistoryTest expects lang 1 to label the text side Indonesian and the result side English,
     * and expects lang 2 to swap the labels.
     */
    private int lang;
    /**
     * The date is held as text in the pattern above, so any ordering by date or age shown from it
     * has to parse the text back.
     */
    private String date;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getFavorite() {
        return favorite;
    }

    public void setFavorite(String favorite) {
        this.favorite = favorite;
    }

    public int getLang() {
        return lang;
    }

    public void setLang(int lang) {
        this.lang = lang;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
