// Stand-in: the location listener; LocationClient calls it with each result.
package com.baidu.location;

public interface BDLocationListener {

    void onReceiveLocation(BDLocation location);
}
