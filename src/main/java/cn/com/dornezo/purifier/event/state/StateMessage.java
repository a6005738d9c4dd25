/*
 * Event carrying a boolean flag fixed at construction and an optional message set afterwards,
 * which stays null until setMessage is called.
 */
package cn.com.dornezo.purifier.event.state;

public class StateMessage {
    private String message;
    private boolean flag;

    public StateMessage(boolean flag) {
        this.flag = flag;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public boolean isFlag() {
        return flag;
    }
}
