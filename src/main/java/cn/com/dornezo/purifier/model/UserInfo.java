package cn.com.dornezo.purifier.model;

/**
 * The logged-in user as the server returns it; token identifies the user on later requests.
 */
public class UserInfo {

    private String id;
    private String token;
    private String mobile;

    public String getId() {
        return id;
    }

    public String getToken() {
        return token;
    }

    public String getMobile() {
        return mobile;
    }
}
