package com.dordafen.kaoketang.model;

/** A question the user met: its subject (1 to 4) and result ("正确", "错误" or null). */
public class QuestionData {

    private int subject;
    /**
     * The tests also store other text, such as "未答"; it counts as unanswered.
     */
    private String result;

    public String getResult() {
        return result;
    }
}
