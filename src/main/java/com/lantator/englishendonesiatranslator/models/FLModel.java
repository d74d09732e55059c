/*
 * Plain holder for one word-list row with no logic of its own. It is either built empty and filled
 * through setters, or filled all at once by the four-argument constructor.
 */
package com.lantator.englishendonesiatranslator.models;

/**
 * One row of the first word list: the two texts and durum, the status "0" to "3".
 */
public class FLModel {
    private int id;
    private String firstLan;
    private String secondLan;
    /**
     * Durum is kept as a String, so code compares it as text such as "2", not as a number.
     */
    private String durum;

    public FLModel() {
    }

    public FLModel(int id, String firstLan, String secondLan, String durum) {
        this.id = id;
        this.firstLan = firstLan;
        this.secondLan = secondLan;
        this.durum = durum;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getfirstLan() {
        return firstLan;
    }

    public void setfirstLan(String firstLan) {
        this.firstLan = firstLan;
    }

    public String getsecondLan() {
        return secondLan;
    }

    public void setsecondLan(String secondLan) {
        this.secondLan = secondLan;
    }

    public String getDurum() {
        return durum;
    }

    public void setDurum(String durum) {
        this.durum = durum;
    }
}
