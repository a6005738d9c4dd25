/*
 * Serializable entry for one sub-user of a device, holding a mobile number, id and invitation
 * status as Strings. DeviceAuth keeps a list of these entries.
 */
package cn.com.dornezo.purifier.model;

import java.io.Serializable;

public class SubUserInfo implements Serializable {

    private String mobile;
    private String id;
    /**
     * Stored as raw text; no check is made on its value.
     */
    private String inviteStatus;

    public String getId() {
        return id;
    }

    public String getInviteStatus() {
        return inviteStatus;
    }

    public String getMobile() {
        return mobile;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInviteStatus(String inviteStatus) {
        this.inviteStatus = inviteStatus;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
