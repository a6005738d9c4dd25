// Stand-in: the location client's options. They are kept as given; the stand-in client does not
// act on them.
package com.baidu.location;

public class LocationClientOption {

    public enum LocationMode {
        Hight_Accuracy,
        Battery_Saving,
        Device_Sensors
    }

    private LocationMode mode = LocationMode.Hight_Accuracy;
    private String coordinateType;
    private int scanSpan;
    private final boolean[] switches = new boolean[8];

    public void a(LocationMode mode) {
        this.mode = mode;
    }

    public void a(String coordinateType) {
        this.coordinateType = coordinateType;
    }

    public void a(int scanSpan) {
        this.scanSpan = scanSpan;
    }

    public void a(boolean on) {
        switches[0] = on;
    }

    public void b(boolean on) {
        switches[1] = on;
    }

    public void c(boolean on) {
        switches[2] = on;
    }

    public void d(boolean on) {
        switches[3] = on;
    }

    public void e(boolean on) {
        switches[4] = on;
    }

    public void f(boolean on) {
        switches[5] = on;
    }

    public void g(boolean on) {
        switches[6] = on;
    }

    public void h(boolean on) {
        switches[7] = on;
    }
}
