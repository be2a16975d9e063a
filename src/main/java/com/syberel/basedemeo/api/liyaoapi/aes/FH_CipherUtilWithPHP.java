/*
 * Packs AES-CBC ciphertext into a JSON envelope with "iv", "value" and "mac" fields, and Base64
 * URL-safe encodes the whole JSON text. encrypt draws a random IV, encrypts under mKey, and the
 * inner Message builds the MAC as lowercase hex HMAC-SHA256, also keyed by mKey, over the Base64
 * iv string joined with the Base64 value string. decrypt reverses this: it unwraps and parses the
 * envelope, checks the MAC and only then decrypts. Message is an inner class, so it reads the
 * outer mKey and helpers, and both ends must share the same key.
 */
package com.syberel.basedemeo.api.liyaoapi.aes;

import android.util.Base64;
import android.util.Log;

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

import org.json.JSONException;
import org.json.JSONObject;

public class FH_CipherUtilWithPHP {
    private static final String TAG = "FH_CipherUtilWithPHP";
    private static final String AES_MODE = "AES/CBC/PKCS5PADDING";

    /**
     * Base64 text of the default key, read only by the no-argument constructor; changing it later
     * does not affect instances already built.
     */
    public static String base64Key = "YOUR_BASE64_AES_KEY";

    /**
     * Raw key bytes, used both as the AES key and as the HMAC key.
     */
    private byte[] mKey;

    public FH_CipherUtilWithPHP(byte[] key) {
        mKey = key;
    }

    /**
     * The text is decoded once here; malformed Base64 makes this constructor throw
     * IllegalArgumentException.
     */
    public FH_CipherUtilWithPHP() {
        mKey = decode(base64Key);
    }

    /**
     * Returns the URL-safe Base64 envelope from Message.getRequestData; each call uses a new IV,
     * so the same input encrypts differently every time.
     */
    public String encrypt(byte[] values) {
        byte[] iv = getRandomIV();
        byte[] cipherValues = aesCipher(Cipher.ENCRYPT_MODE, values, mKey, iv);

        Message message = new Message(iv, cipherValues);
        return message.getRequestData();
    }


    public byte[] decrypt(String responseData) {
        try {
            // The outer layer is URL-safe Base64, matching getRequestData. Bad Base64 raises
            // IllegalArgumentException and a missing field raises JSONException; both are caught
            // below and give null.
            JSONObject jsonObject = new JSONObject(new String(Base64.decode(responseData, Base64.URL_SAFE)));
            Message message = new Message(jsonObject.getString("iv"),
                    jsonObject.getString("value"),
                    jsonObject.getString("mac"));
            // The MAC is checked before decrypting, so an altered iv or value is rejected without
            // running the cipher; a failed check logs and returns null.
            if (message.validMac()) {
                // The inner fields use the standard Base64 alphabet, unlike the URL-safe outer
                // layer.
                return aesCipher(Cipher.DECRYPT_MODE, decode(message.value), mKey, decode(message.iv));
            } else {
                Log.d(TAG, "decrypt: validMac false");
            }
        } catch (JSONException | IllegalArgumentException e) {
            e.printStackTrace();
        }
        return null;
    }

    private byte[] aesCipher(int mode, byte[] value, byte[] key, byte[] iv) {
        try {
            Cipher cipher = Cipher.getInstance(AES_MODE);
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
     * Sixteen bytes, the AES block size, from a new SecureRandom on each call.
     */
    private byte[] getRandomIV() {
        SecureRandom secureRandom = new SecureRandom();
        byte[] iv = new byte[16];
        secureRandom.nextBytes(iv);
        return iv;
    }

    private byte[] getMAC(byte[] data, byte[] key) {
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

    private String encode(byte[] bytes) {
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }

    private byte[] decode(String str) {
        return Base64.decode(str, Base64.NO_WRAP);
    }

    private String toLowerCaseHexString(final byte[] byData) {
        if (byData == null) {
            return "";
        }
        StringBuilder stringBuilder = new StringBuilder(byData.length * 2);
        for (byte byteData : byData) {
            int i = byteData & 0xff;
            if (i < 16) {
                stringBuilder.append('0');
            }
            stringBuilder.append(Integer.toHexString(i));
        }
        return stringBuilder.toString();
    }

    /**
     * Holds the three envelope fields as Base64 text, with mac as lowercase hex.
     */
    public class Message {
        String iv;
        String value;
        String mac;

        public Message(byte[] iv, byte[] value) {
            this.iv = encode(iv);
            this.value = encode(value);
            // The MAC covers the concatenated Base64 text, not the raw bytes, e.g. the iv string
            // followed directly by the value string, so the receiver must MAC the same joined
            // text.
            byte[] mac = getMAC((this.iv + this.value).getBytes(), mKey);

            // Stored as 64 lowercase hex characters, the form that validMac expects to receive
            // back.
            this.mac = toLowerCaseHexString(mac);
        }

        /**
         * Keeps the received strings unchecked; validMac must pass before value is trusted for
         * decryption.
         */
        public Message(String iv, String value, String mac) {
            this.iv = iv;
            this.value = value;
            this.mac = mac;
        }

        /**
         * Returns null if building the JSON fails; the JSON text is URL-safe Base64 encoded
         * without line breaks.
         */
        public String getRequestData() {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("iv", iv);
                jsonObject.put("value", value);
                jsonObject.put("mac", mac);
                return Base64.encodeToString(jsonObject.toString().getBytes(), Base64.URL_SAFE | Base64.NO_WRAP);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        /**
         * Recomputes the expected MAC from iv plus value, hex-encodes it, then MACs both it and
         * the received mac under a random key before comparing, so the comparison works on two
         * digests of equal length.
         */
        public boolean validMac() {
            byte[] randomIV = getRandomIV();
            byte[] hash = getMAC((this.iv + this.value).getBytes(), mKey);
            byte[] macHashSrc = getMAC(toLowerCaseHexString(hash).getBytes(), randomIV);
            byte[] macHashTar = getMAC(this.mac.getBytes(), randomIV);
            return MessageDigest.isEqual(macHashSrc, macHashTar);

        }
    }


}
