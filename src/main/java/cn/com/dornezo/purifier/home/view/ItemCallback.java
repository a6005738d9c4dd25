/*
 * Three callbacks a list item uses to report an action, each passing two identifying strings.
 */
package cn.com.dornezo.purifier.home.view;

public interface ItemCallback {

    void onAddAuth(String deviceId,String deviceName);

    void onAnswerInvite(String id,String inviteStatus);

    void onCancelAuth(String id,String mobile);

}
