package cn.com.dornezo.purifier.model;

/**
 * One purifier model that can be added.
 */
public class DeviceTypeInfo {

    private String id;
    private String name;
    private String imgUrl;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImgUrl() {
        return imgUrl;
    }
}
