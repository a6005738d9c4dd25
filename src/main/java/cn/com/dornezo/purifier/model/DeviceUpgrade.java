/*
 * Serializable record of one device's firmware upgrade state: the current firmware version, a flag
 * for whether a newer version exists, the upgrade status and release notes. It also holds the
 * device's id, name, image address and mode name. Every field is a String with a plain getter and
 * setter and no validation.
 */
package cn.com.dornezo.purifier.model;

import java.io.Serializable;

public class DeviceUpgrade implements Serializable {

    /**
     * Versions are kept as free text; no version comparison or parsing happens here.
     */
    private String firmwareVersion;
    /**
     * A String flag rather than a boolean, so callers must compare its text to decide whether an
     * update exists.
     */
    private String hasNew;
    private String id;
    private String imgUrl;
    private String modeName;
    private String name;
    private String upgradeStatue;
    private String versionDescription;

    public String getFirmwareVersion() {
        return firmwareVersion;
    }

    public String getHasNew() {
        return hasNew;
    }

    public String getId() {
        return id;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getModeName() {
        return modeName;
    }

    public String getName() {
        return name;
    }

    public String getUpgradeStatue() {
        return upgradeStatue;
    }

    /**
     * Returns the release notes as stored; the value is null if none was set.
     */
    public String getVersionDescription() {
        return versionDescription;
    }

    public void setFirmwareVersion(String firmwareVersion) {
        this.firmwareVersion = firmwareVersion;
    }

    public void setHasNew(String hasNew) {
        this.hasNew = hasNew;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setModeName(String modeName) {
        this.modeName = modeName;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUpgradeStatue(String upgradeStatue) {
        this.upgradeStatue = upgradeStatue;
    }

    public void setVersionDescription(String versionDescription) {
        this.versionDescription = versionDescription;
    }
}
