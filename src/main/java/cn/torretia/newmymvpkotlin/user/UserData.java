/*
 * Mutable holder of the signed-in user's fields, with a getter and setter for each. The field
 * initialisers describe a signed-out user who has not accepted the agreement. A freshly built
 * instance therefore stands for nobody being signed in until the setters fill it.
 */
package cn.torretia.newmymvpkotlin.user;

/**
 * The signed-in user, kept as JSON under "userdata". userid and token are "0" while nobody is
 * signed in; status "2" is a VIP.
 */
public class UserData {
    private String userid = "0";
    private String token = "0";
    private String my_device_id = "";
    private String avatar = "";
    private String userName = "";
    private String status = "";
    private String userVipTime = "";
    private String userType = "";
    /**
     * Both flags start false, meaning not signed in and the agreement not accepted.
     */
    private boolean login = false;
    private boolean agreement = false;

    /**
     * The no-argument constructor keeps every field at its initial value. A serializer that builds
     * instances through it leaves any absent field at those defaults.
     */
    public UserData() {
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getMy_device_id() {
        return my_device_id;
    }

    public void setMy_device_id(String my_device_id) {
        this.my_device_id = my_device_id;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getUserVipTime() {
        return userVipTime;
    }

    public void setUserVipTime(String userVipTime) {
        this.userVipTime = userVipTime;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public boolean isLogin() {
        return login;
    }

    /**
     * Returns the same field as isLogin, so code can read the flag under either getter name.
     */
    public boolean getLogin() {
        return login;
    }

    public void setLogin(boolean login) {
        this.login = login;
    }

    public boolean isAgreement() {
        return agreement;
    }

    /**
     * Like getLogin, a second getter for the same field.
     */
    public boolean getAgreement() {
        return agreement;
    }

    public void setAgreement(boolean agreement) {
        this.agreement = agreement;
    }
}
