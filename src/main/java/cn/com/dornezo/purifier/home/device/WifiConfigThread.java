/*
 * Sends WiFi credentials to a device over one TCP connection on its own thread, then reports the
 * result through EventBusHelper. run builds the request packet and connects to the host from the
 * purifier.device.host system property, with a fixed default and port. It writes the packet and
 * takes a single read as the reply. It then posts a StateMessage built with true and carrying the
 * reply body as uppercase hex, or one built with false if any step throws. The static helpers
 * convert between raw bytes and uppercase hex text.
 */
package cn.com.dornezo.purifier.home.device;

import cn.com.dornezo.purifier.event.EventBusHelper;
import cn.com.dornezo.purifier.event.state.StateMessage;

import com.apkfuns.logutils.LogUtils;

import java.net.InetAddress;
import java.net.Socket;

/**
 * WiFi配网通信线程
 */
public class WifiConfigThread extends Thread {

	/**
	 * 请求包的代码 uint16_t(C++)=short(JAVA)
	 */
	private static final byte requestHeader [] = {(byte)0xeb,(byte)0X90};
	
	/**
	 * 响应包的代码
	 */
	private static final byte responseHeader [] = {(byte)0xeb,(byte)0X91};
	
	/**
	 * 设备名称-Wifi名称  <--WiFi名称字符串,然后从ASCII转为HEX
	 */
	// WiFi名称
	private String ssid;
	
	/**
	 * 设备密钥-Wifi密码 <--WiFi密码字符串,然后从ASCII转为HEX
	 */
	// WiFi密码
	private String password;
	
	/**
	 * 包尾: 四个0字节,最后两个字节固定为0x0D0A(13,10)
	 */
	private static final byte trailer [] = {0,0,0,0,(byte)0x0D,(byte)0x0A};
	
	/**
	 * @param wifiName WiFi名称
	 * @param wifiPassword WiFi密码
	 */
	public WifiConfigThread(String wifiName,String wifiPassword) {
		ssid = wifiName;
		password = wifiPassword;
	}

	
	/**
	 * Only the uppercase characters 0-9 and A-F map to 0..15; any other character yields -1 cast
	 * to a byte. bytesToHex emits only uppercase digits, so its output always maps back correctly.
	 */
	private static byte hexDigitToByte(char ch) {
		final String digit="0123456789ABCDEF";
		return (byte)(digit.indexOf(ch));
	}
	/**
	 * 打印字节内容
	 * @param bytes 字节数组
	 */
	public static void logBytes(byte bytes[]){
		for (int i = 0; i < bytes.length; i++) {
			// The value is masked with 0xFF before conversion so negative bytes print as two
			// digits, and each byte is logged in its own call.
			String string = Integer.toHexString(bytes[i]&0xFF);
			if (string.length() == 1) {
				string = "0" + string;
			}
			LogUtils.d(string.toUpperCase() + " ");
		}
	}

	/**
	 * 创建数据包
	 * = requestHeader(eb,90) + WiFi名称 + [FF] + WiFi密码 + [FF] + trailer
	 */
	private byte[] buildPacket(){
		// 处理hex
		byte nameAscii [] = hexToBytes(bytesToHex(ssid.getBytes()));
		// The hex round trip returns the same bytes that getBytes() produced, which uses the
		// platform default charset.
		byte pwdAscii [] = hexToBytes(bytesToHex(password.getBytes()));
		
		// 存放结果
		byte [] result=new byte[requestHeader.length+nameAscii.length+pwdAscii.length+trailer.length+2];
		// 拷贝请求包header
		System.arraycopy(requestHeader, 0, result, 0, requestHeader.length);
		
		// 拷贝WIFI名称
		System.arraycopy(nameAscii, 0, result, requestHeader.length, nameAscii.length);
		// 拷贝[FF]
		result[requestHeader.length+nameAscii.length]=(byte) (0XFF);
		// 拷贝密码
		System.arraycopy(pwdAscii, 0, result, requestHeader.length+nameAscii.length+1, pwdAscii.length);
		// 拷贝[FF]
		result[requestHeader.length+nameAscii.length+pwdAscii.length+1]=(byte) (0XFF);
		
		// 拷贝包尾trailer
		System.arraycopy(trailer, 0, result, requestHeader.length+nameAscii.length+pwdAscii.length+2, trailer.length);
		// Example layout for a 2-byte name and a 3-byte password: 15 bytes in total, with the
		// header at 0-1, the name at 2-3, FF at 4, the password at 5-7, FF at 8 and the trailer at
		// 9-14.
		return result;
	}

	
	/**
	 * 将HEX字符串转为字节数组
	 * @param hexString HEX字符串
	 */
	private static byte[] hexToBytes(String hexString) {
		
		// An odd-length string drops its last character. For example, "4A" yields one byte,
		// (4<<4)|10 = 0x4A.
		byte [] bytes=new byte[hexString.length()/2];
		char [] ch=hexString.toCharArray();
		for (int i = 0; i < bytes.length; i++) {
			bytes[i]=(byte) ((hexDigitToByte(ch[2*i])<<4)|hexDigitToByte(ch[2*i+1]));
		}
		return bytes;
	}
	/**
	 * 将字节数组转为大写HEX字符串
	 * @param bytes 字节数组
	 */
	private static final String bytesToHex(byte[] bytes) {
		// For example, bytes {10, -1} give "0AFF"; masking with 0xFF keeps -1 from being
		// sign-extended to eight hex digits.
		StringBuffer sb = new StringBuffer(bytes.length);
		String hexSt;
		for (int i = 0; i < bytes.length; i++) {
			hexSt = Integer.toHexString(0xFF & bytes[i]);
			if (hexSt.length() < 2) {
				sb.append(0);
			}
			sb.append(hexSt.toUpperCase());
		}
		return sb.toString();
	}

	@Override
	public void run() {
		Socket socket = null;
		try {
			// 数据包
			byte packet[] = buildPacket();
			socket = new Socket(InetAddress.getByName(System.getProperty("purifier.device.host", "192.168.4.1")), 12345);
			socket.getOutputStream().write(packet);
			
			// 接收到的响应结果buffer
			byte buffer[] = new byte[50];
			// A single read of up to 50 bytes is taken as the whole reply. If read returns -1, the
			// next allocation throws NegativeArraySizeException, which reaches the catch and posts
			// failure.
			int size = socket.getInputStream().read(buffer);
			byte response [] = new byte[size];
			// The body is what follows the 2 header bytes, minus the last trailer.length+1 bytes.
			// For example, a 12-byte reply gives 12-2-6-1 = 3 bytes, taken from index 2 to 4. A
			// reply shorter than 9 bytes gives a negative length and ends in the catch.
			System.arraycopy(buffer, 0, response, 0, response.length);
			
			// 响应内容
			byte content [] = new byte[response.length-
			                       responseHeader.length - // 响应包头大小
			                       trailer.length - // 包尾大小
			                       1];
			// 从第三个字节开始拷贝响应内容
			System.arraycopy(response, 2, content, 0, content.length);
			
			LogUtils.d(bytesToHex(content));
			LogUtils.d(content.length);
			logBytes(response);
			
			// 发送事件，通知UI执行后续操作（被中断的线程已被新的配网取代，不再通知）
			StateMessage message = new StateMessage(true);
			message.setMessage(bytesToHex(content));
			if (!isInterrupted()) EventBusHelper.post(message);
		} catch (Exception e) {
			LogUtils.d("入网出错.");
			// Any exception, including a failed connect or a short reply, posts a failure message
			// unless the thread was interrupted.
			if (!isInterrupted()) EventBusHelper.post(new StateMessage(false));
		} finally {
			// Errors from close are swallowed, so closing never throws out of run.
			try {
				if (socket != null) socket.close();
			} catch (Exception e) {
			}
		}
	}
}
