package cn.com.dornezo.purifier.home.activity;

import com.baidu.location.BDLocation;
import com.baidu.location.e_2;

import cn.com.dornezo.purifier.common.util.StringUtils;
import cn.com.dornezo.purifier.home.device.LastLocation;

class HomeLocationListener implements e_2 {

    final HomeActivity activity;

    HomeLocationListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(BDLocation location) {
        // Only status values 61, 66 and 161 can update LastLocation. Any other value leaves the
        // last stored location untouched.
        switch (location.f()) {
            case 61:
            case 66:
            case 161:
                // These compare against the four-letter text "null", not a null reference, and all
                // three must differ from it.
                if (!StringUtils.equals("null", location.j())
                        && !StringUtils.equals("null", location.k())
                        && !StringUtils.equals("null", location.l())) {
                    LastLocation.getInstance().setLocation(location.j(), location.k(), location.l(), location.b(), location.c());
                }
                break;
            default:
                break;
        }
    }

}
