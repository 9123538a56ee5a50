/*
 * A read-only bean with no setters, so only reflective filling such as Gson's can give it values.
 * The boxed userId may be null; userNumber defaults to 0.
 */
package com.hfd.common.model;

public class User {

    private Long userId;
    private String nickName;
    private long userNumber;
    private String avator;
    private String loginChannel;

    public Long getUserId() {
        return userId;
    }

    public String getNickName() {
        return nickName;
    }

    public long getUserNumber() {
        return userNumber;
    }

    public String getAvator() {
        return avator;
    }

    public String getLoginChannel() {
        return loginChannel;
    }
}
