/*
 * Carries a user's profile as plain strings, each with a getter and setter: mobile number, level
 * description, three amount figures, nickname, invitation code and avatar URL. Nothing here
 * validates or converts a value, so any field that is never set stays null.
 */
package com.zallavik.account.entity;

public class UserEntity {
    private String mobile;
    // 会员等级
    private String level_des;
    /**
     * The amounts are kept as strings, so any sum or comparison must parse them first; a string
     * compare would put "10" before "9".
     */
    private String today_amount;
    private String month_amount;
    private String amount;
    // 用户昵称
    private String nick_name;
    // 邀请码
    private String invitation_code;
    // 用户头像
    private String avatar_url;


    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getLevel_des() {
        return level_des;
    }

    public void setLevel_des(String level_des) {
        this.level_des = level_des;
    }

    public String getToday_amount() {
        return today_amount;
    }

    public void setToday_amount(String today_amount) {
        this.today_amount = today_amount;
    }

    public String getMonth_amount() {
        return month_amount;
    }

    public void setMonth_amount(String month_amount) {
        this.month_amount = month_amount;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public String getInvitation_code() {
        return invitation_code;
    }

    public void setInvitation_code(String invitation_code) {
        this.invitation_code = invitation_code;
    }

    public String getAvatar_url() {
        return avatar_url;
    }

    public void setAvatar_url(String avatar_url) {
        this.avatar_url = avatar_url;
    }
}
