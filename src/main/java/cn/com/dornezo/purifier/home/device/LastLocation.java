/*
 * Holds the latest province, city, district and coordinates in static fields, so every caller
 * shares one copy. setLocation replaces all five values in one call, and getLocationText joins the
 * three names with single spaces.
 */
package cn.com.dornezo.purifier.home.device;

/**
 * 最后一次定位,用于校准设备位置
 * 单例模式
 */
public class LastLocation {
	private static LastLocation instance = new LastLocation();
	
	private LastLocation(){
		
	}
	
	public static LastLocation getInstance(){
		return instance;
	}
	
	private static String province = "";
	private static String city = "";
	private static String district = "";
	
	private static double latitude = 0;
	private static double longitude = 0;
	
	public static void setLocation(String province,String city,String district,double lat,double lon){
		LastLocation.city = city;
		LastLocation.district = district;
		LastLocation.province = province;
		latitude = lat;
		longitude = lon;
	}
	
	public static double getLatitude(){
		return latitude;
	}
	
	public static double getLongitude(){
		return longitude;
	}
	
	/**
	 * This is an instance method over static state, reached through getInstance();
	 * calibrateLocation sends its result as lastLocation.
	 */
	public String getLocationText(){
		return province +" "+ city + " " + district;
	}
	
}
