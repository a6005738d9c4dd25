// Stand-in for the purifier itself during Wi-Fi setup: listens on 127.0.0.1:12345 for the app's
// packet (eb 90, SSID, ff, password, ff, 00 00 00 00 0d 0a), answers eb 91, its token, ff, the same
// trailer, and from then on counts as online for Cloud under the token's uppercase hex (until unplugged).
package standin;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

public final class PurifierDevice {

    /** The firmware the device ships with; Cloud records it at /device/bind. */
    static final String FIRMWARE = "1.0.0";
    private static final byte[] TRAILER = {0, 0, 0, 0, 0x0d, 0x0a};
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final Set<String> ONLINE = new HashSet<>();
    private static ServerSocket server;
    private static byte[] token = newToken();
    private static String ssid, password;

    private PurifierDevice() {
    }

    /** Starts listening once per JVM (port: system property standin.device.port, default 12345); returns the token. */
    public static synchronized String start() throws IOException {
        if (server == null) {
            server = new ServerSocket(Integer.getInteger("standin.device.port", 12345), 50, InetAddress.getLoopbackAddress());
            Thread t = new Thread(PurifierDevice::serve, "standin-device");
            t.setDaemon(true);
            t.start();
        }
        return hex(token);
    }

    /** The token (uppercase hex) of the purifier now waiting for Wi-Fi setup. */
    public static synchronized String token() {
        return hex(token);
    }

    /** Another purifier takes this one's place on the port: a new token, nothing received yet. */
    public static synchronized String nextDevice() {
        token = newToken();
        ssid = password = null;
        return hex(token);
    }

    /** The SSID of the last packet accepted, or null. */
    public static synchronized String lastSsid() {
        return ssid;
    }

    /** The Wi-Fi password of the last packet accepted, or null. */
    public static synchronized String lastPassword() {
        return password;
    }

    /** The configured device with this token loses its network: Cloud reports it offline ("-1"). */
    public static synchronized void unplug(String tokenHex) {
        ONLINE.remove(tokenHex.toUpperCase(Locale.ROOT));
    }

    static synchronized boolean online(String tokenHex) {
        return ONLINE.contains(tokenHex);
    }

    private static void serve() {
        while (true) {
            try (Socket s = server.accept()) {
                s.setSoTimeout(5000);
                InputStream in = s.getInputStream();
                if (in.read() != 0xeb || in.read() != 0x90) {
                    continue;
                }
                byte[] name = field(in), pass = field(in);
                // No answer (the app then reports failure) for a malformed packet or an empty SSID.
                if (name == null || pass == null || name.length == 0 || !Arrays.equals(in.readNBytes(6), TRAILER)) {
                    continue;
                }
                byte[] answer = new byte[2 + token.length + 1 + TRAILER.length];
                synchronized (PurifierDevice.class) {
                    ssid = new String(name, StandardCharsets.UTF_8);
                    password = new String(pass, StandardCharsets.UTF_8);
                    ONLINE.add(hex(token));
                    answer[0] = (byte) 0xeb;
                    answer[1] = (byte) 0x91;
                    System.arraycopy(token, 0, answer, 2, token.length);
                    answer[2 + token.length] = (byte) 0xff;
                    System.arraycopy(TRAILER, 0, answer, 3 + token.length, TRAILER.length);
                }
                s.getOutputStream().write(answer); // one write: the app reads once
                s.getOutputStream().flush();
            } catch (IOException e) {
                if (server.isClosed()) {
                    return;
                }
            }
        }
    }

    /** Bytes up to the next ff, or null at end of stream or past 256 bytes. */
    private static byte[] field(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int b = in.read(); b != 0xff; b = in.read()) {
            if (b < 0 || out.size() == 256) {
                return null;
            }
            out.write(b);
        }
        return out.toByteArray();
    }

    /** Eight random bytes, none of them ff (the app cuts the answer at a fixed length). */
    private static byte[] newToken() {
        byte[] t = new byte[8];
        for (int i = 0; i < t.length; i++) {
            t[i] = (byte) RANDOM.nextInt(255);
        }
        return t;
    }

    private static String hex(byte[] bytes) {
        StringBuilder b = new StringBuilder();
        for (byte x : bytes) {
            b.append(String.format("%02X", x & 0xff));
        }
        return b.toString();
    }
}
