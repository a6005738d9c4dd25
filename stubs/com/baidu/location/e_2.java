// Stand-in: the location listener under its short name; the client i calls it with each result.
package com.baidu.location;

public interface e_2 {

    void a(BDLocation location);
}
