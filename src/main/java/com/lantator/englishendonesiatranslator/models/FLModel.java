package com.lantator.englishendonesiatranslator.models;

/**
 * One row of the first word list: the two texts and durum, the status "0" to "3".
 */
public class FLModel {
    private int id;
    private String turkish;
    private String english;
    private String durum;

    public FLModel() {
    }

    public FLModel(int id, String turkish, String english, String durum) {
        this.id = id;
        this.turkish = turkish;
        this.english = english;
        this.durum = durum;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTurkish() {
        return turkish;
    }

    public void setTurkish(String turkish) {
        this.turkish = turkish;
    }

    public String getEnglish() {
        return english;
    }

    public void setEnglish(String english) {
        this.english = english;
    }

    public String getDurum() {
        return durum;
    }

    public void setDurum(String durum) {
        this.durum = durum;
    }
}
