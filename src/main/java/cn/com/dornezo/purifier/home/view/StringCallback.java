package cn.com.dornezo.purifier.home.view;

/**
 * Mode and on/off choices made on the pager pages, each carrying the value chosen.
 */
public interface StringCallback {

    void onModeSelected(String mode);

    void onSwitchSelected(String switchStatus);

}
