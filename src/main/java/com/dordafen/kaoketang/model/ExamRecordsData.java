package com.dordafen.kaoketang.model;

/** One finished exam: its subject type and the score it got. */
public class ExamRecordsData {

    private int type;
    /**
     * Kept as text. The tests store values such as "95" and "-5".
     */
    private String score;

    public String getScore() {
        return score;
    }
}
