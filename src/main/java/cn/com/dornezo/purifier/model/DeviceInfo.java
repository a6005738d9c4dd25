package cn.com.dornezo.purifier.model;

import java.io.Serializable;

/**
 * One purifier of the device list; Serializable because the list is passed to DetailListActivity.
 */
public class DeviceInfo implements Serializable {

    private String id;
    private String name;
    private String imgUrl;
    private String switchStatus;
    private String mode;
    private String pm2p5;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getSwitchStatus() {
        return switchStatus;
    }

    public String getMode() {
        return mode;
    }

    public String getPm2p5() {
        return pm2p5;
    }
}
