/*
 * Maps device mode and power-status codes to display labels through static lookups. Also keeps a
 * device count in a static field behind instance accessors.
 */
package cn.com.dornezo.purifier.home.device;

public class PurifierMode {
		
		private static PurifierMode instance = new PurifierMode();
		
		public static PurifierMode getInstance(){
			return instance;
		}
		
		private PurifierMode(){}
		
		
		private static int deviceCount = 0;
		
		/**
		 * Unknown codes such as "5" return an empty string, and a null mode throws
		 * NullPointerException from the string switch.
		 */
		public static String getModeText(String mode){
			// 模式：0 自动 1,睡眠  2，一档 3，二档 4,三档,
			String text = "";
			switch (mode) {
			case "0":
				text = "自动";
				break;
			case "1":
				text = "睡眠";
				break;
			case "2":
				text = "一档";
				break;
			case "3":
				text = "二档";
				break;
			case "4":
				text = "三档";
				break;
			default:
				break;
			}
			return text;
		}
		
		/**
		 * 开关机状态：0 关机 1 开机 其他 离线
		 */
		public static String getStatusText(String status){
			// Every code other than "0" and "1" reads as offline; a null status throws
			// NullPointerException, as in getModeText.
			String text="";
			switch (status) {
			case "0":
				text = "关机";
				break;
			case "1":
				text = "开机";
				break;
			default:
				text = "离线";
				break;
			}
			return text;
		}
		
		/**
		 * The count is static, so every caller reading through getInstance() sees the last value
		 * set.
		 */
		public void setDeviceCount(int deviceCount) {
			PurifierMode.deviceCount = deviceCount;
		}
		
		public int getDeviceCount(){
			return deviceCount;
		}
	}
