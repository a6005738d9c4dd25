/*
 * Serializable data holder for a device's authorization details: id, name, image address, invite
 * state, max-auth flag, mobile number, invited flag and a list of sub-users. It is Serializable,
 * so an instance can be put into an Intent or Bundle. Its values are read and written only through
 * plain getters and setters, with no checks.
 */
package cn.com.dornezo.purifier.model;

import java.io.Serializable;
import java.util.List;

public class DeviceAuth implements Serializable {

    private String id;
    private String name;
    private String imgUrl;
    /**
     * inviteStatus, isMaxAuth and invited are stored as Strings, not booleans, so callers must
     * compare their text.
     */
    private String inviteStatus;
    private String isMaxAuth;
    private String mobile;
    private String invited;
    /**
     * Holds one SubUserInfo per sub-user and stays null until it is set. getList returns the
     * stored list itself, not a copy, so changes made by a caller show up in this object.
     */
    private List<SubUserInfo> list;

    public String getId() {
        return id;
    }

    public String getInvited() {
        return invited;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getInviteStatus() {
        return inviteStatus;
    }

    public String getIsMaxAuth() {
        return isMaxAuth;
    }

    public String getMobile() {
        return mobile;
    }

    public String getName() {
        return name;
    }

    public List<SubUserInfo> getList() {
        return list;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInvited(String invited) {
        this.invited = invited;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setInviteStatus(String inviteStatus) {
        this.inviteStatus = inviteStatus;
    }

    public void setIsMaxAuth(String isMaxAuth) {
        this.isMaxAuth = isMaxAuth;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setList(List<SubUserInfo> list) {
        this.list = list;
    }

}
