/*
 * Static helpers for AES-CBC with PKCS5 padding, HMAC-SHA256, random 16-byte values, lowercase hex
 * and Base64 text. validMac chains them: it HMACs the source under the key, hex-encodes that
 * digest, then HMACs both that hex text and the target under a fresh random key and compares the
 * two results with MessageDigest.isEqual. Checked cipher and MAC failures are printed and turned
 * into a null return, so callers must check for null.
 */
package com.syberel.basedemeo.api.liyaoapi.aes;

import android.util.Base64;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.Mac;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class CipherUtil {
    private static final String TAG = "CipherUtil";

    /**
     * mode is Cipher.ENCRYPT_MODE or Cipher.DECRYPT_MODE. AES needs a 16, 24 or 32 byte key and a
     * 16-byte iv; other lengths end in the catch blocks and a null result, as does a wrong key or
     * corrupt padding on decrypt.
     */
    public static byte[] aesCipher(int mode,byte[] value, byte[] key, byte[] iv) {
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5PADDING");
            SecretKeySpec keySpec = new SecretKeySpec(key, cipher.getAlgorithm());
            IvParameterSpec ivParameterSpec = new IvParameterSpec(iv);
            cipher.init(mode, keySpec, ivParameterSpec);
            return cipher.doFinal(value);
        } catch (NoSuchPaddingException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (InvalidAlgorithmParameterException e) {
            e.printStackTrace();
        } catch (InvalidKeyException e) {
            e.printStackTrace();
        } catch (BadPaddingException e) {
            e.printStackTrace();
        } catch (IllegalBlockSizeException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns the 32-byte HMAC-SHA256 digest of data, or null if the algorithm or key is rejected.
     */
    public static byte[] getMAC(byte[] data, byte[] key) {
        try {
            Mac hasher = Mac.getInstance("HmacSHA256");
            SecretKeySpec secretKey = new SecretKeySpec(key, hasher.getAlgorithm());
            hasher.init(secretKey);
            byte[] hash = hasher.doFinal(data);
            return hash;
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (InvalidKeyException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * target is expected to be the lowercase hex form of the source's HMAC, 64 ASCII characters;
     * uppercase hex never matches. Both sides are MACed again under the same random key, so
     * isEqual compares two fresh digests rather than the raw strings.
     */
    public static boolean validMac(byte[] source, byte[] key, byte[] target) {
        byte[] randomIV = getRandomIV();
        byte[] macHashSrc = getMAC(toLowerCaseHexString(getMAC(source, key)).getBytes(), randomIV);
        byte[] macHashTar = getMAC(target, randomIV);
        return MessageDigest.isEqual(macHashSrc, macHashTar);
    }

    /**
     * Sixteen bytes is the AES block size, so the result can serve as a CBC IV; validMac also uses
     * it as a one-off HMAC key.
     */
    public static byte[] getRandomIV() {
        SecureRandom secureRandom = new SecureRandom();
        byte[] iv = new byte[16];
        secureRandom.nextBytes(iv);
        return iv;
    }

    /**
     * A null array gives an empty string; otherwise the output is exactly two characters per byte.
     */
    public static String toLowerCaseHexString(final byte[] byData) {
        if (byData == null) {
            return "";
        }
        StringBuilder stringBuilder = new StringBuilder(byData.length * 2);
        for (byte byteData : byData) {
            // Masking turns the signed byte into 0..255, e.g. -1 becomes 255 and prints "ff";
            // values under 16 get a leading zero, so 10 prints "0a" and not "a".
            int i = byteData & 0xff;
            if (i < 16) {
                stringBuilder.append('0');
            }
            stringBuilder.append(Integer.toHexString(i));
        }
        return stringBuilder.toString();
    }

    public static String encodeToBase64String(byte[] data){
        // NO_WRAP keeps the Base64 output on one line with no trailing newline.
        return android.util.Base64.encodeToString(data, android.util.Base64.NO_WRAP);
    }


}
