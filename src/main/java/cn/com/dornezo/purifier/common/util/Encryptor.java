/*
 * Hashes bytes with SHA-256 and renders the 32-byte digest as a 64-character lowercase hex string.
 */
package cn.com.dornezo.purifier.common.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * One-way digest of the password, sent as lowercase hex.
 */
public class Encryptor {

    public String encrypt(byte[] data) throws NoSuchAlgorithmException {
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("SHA-256").digest(data)) {
            // Masking with 0xFF gives a value from 0 to 255, so each byte becomes exactly two
            // digits; for example, -1 becomes ff.
            hex.append(String.format("%02x", b & 0xFF));
        }
        return hex.toString();
    }
}
