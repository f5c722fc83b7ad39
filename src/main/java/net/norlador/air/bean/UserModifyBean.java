/*
 * Request body of PUT account/profile: the editable profile fields.
 */
package net.norlador.air.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Every field has a setter, but only nickName and realName can be read back. Fields the caller
 * does not set stay null in the body that is sent.
 */
public class UserModifyBean implements Serializable {
    private String id;
    private String avatar;
    private String nickName;
    private String realName;
    private String mobile;
    private String email;
    private String gender;
    private String birthday;
    private String city;
    /**
     * The list reference is stored as given, not copied.
     */
    private List<String> hobbies;

    public void setId(String id) {
        this.id = id;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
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

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setCity(String city) {
        this.city = city;
    }

    /**
     * Keeps the caller's list object, so changes made to that list after this call also show up in
     * this body.
     */
    public void setHobbies(List<String> hobbies) {
        this.hobbies = hobbies;
    }
}
