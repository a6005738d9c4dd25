/*
 * Receives location results from the client started in HomeActivity and stores usable ones in the
 * LastLocation singleton, replacing the previous entry.
 */
package cn.com.dornezo.purifier.home.activity;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;

import cn.com.dornezo.purifier.common.util.StringUtils;
import cn.com.dornezo.purifier.home.device.LastLocation;

class HomeLocationListener implements BDLocationListener {

    final HomeActivity activity;

    HomeLocationListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceiveLocation(BDLocation location) {
        // Only GPS, offline and network results can update LastLocation. Any other value leaves the
        // last stored location untouched.
        switch (location.getLocType()) {
            case BDLocation.TypeGpsLocation:
            case BDLocation.TypeOffLineLocation:
            case BDLocation.TypeNetWorkLocation:
                // A result is skipped when its province, city or district is the literal text
                // "null". For example, a network fix whose city is "null" leaves LastLocation
                // unchanged even though it carries coordinates.
                if (!StringUtils.equals("null", location.getProvince())
                        && !StringUtils.equals("null", location.getCity())
                        && !StringUtils.equals("null", location.getDistrict())) {
                    LastLocation.getInstance().setLocation(location.getProvince(), location.getCity(), location.getDistrict(), location.getLatitude(), location.getLongitude());
                }
                break;
            default:
                break;
        }
    }

}
