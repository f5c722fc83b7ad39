/*
 * The user's profile from GET account/profile, cached under "user_profile": identity, contact
 * data, points and today's sign-in state. gender is "male" or "female".
 */
package net.norlador.air.bean;

import java.util.List;

/**
 * Fields with setters (mobile, the two names, gender, avatar, email, points) can be changed in
 * place on a loaded instance; id, birthday, city, hobbies and dailySignin keep what was loaded.
 * Unlike most beans in this package it does not implement Serializable.
 */
public class UserProfileBean {
    private String id;
    private String mobile;
    private String nickName;
    private String realName;
    private String gender;
    private String avatar;
    private String email;
    private String birthday;
    private String city;
    /**
     * getHobbies returns this list itself, so a caller that edits the returned list changes the
     * profile too.
     */
    private List<String> hobbies;
    /**
     * A primitive int, so a response without points reads as 0 rather than null.
     */
    private int points;
    /**
     * May be null when the response has no sign-in part, so check it before reading today's state.
     */
    private SignInDailyBean dailySignin;

    public String getId() {
        return id;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getCity() {
        return city;
    }

    public List<String> getHobbies() {
        return hobbies;
    }

    public int getPoints() {
        return points;
    }

    /**
     * Overwrites the stored total; it does not add to it.
     */
    public void setPoints(int points) {
        this.points = points;
    }

    public SignInDailyBean getDailySignin() {
        return dailySignin;
    }
}
