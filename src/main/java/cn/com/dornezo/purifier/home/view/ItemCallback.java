package cn.com.dornezo.purifier.home.view;

public interface ItemCallback {

    void onItemAdded(String old,String current);

    void onItemRemoved(String old,String current);

    /**
     * Every event passes two strings, old first, then current.
     */
    void onItemChanged(String old,String current);

}
