/*
 * Event holding one immutable enabled flag set when it is created.
 */
package cn.com.dornezo.purifier.event.state;

public class Toggle {
    private boolean enabled;

    public Toggle(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
