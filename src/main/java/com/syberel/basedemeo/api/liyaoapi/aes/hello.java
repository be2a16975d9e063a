/*
 * Round-trips "hello world !!!" through FH_CipherUtilWithPHP with the default key, printing the
 * encrypted envelope and then the decrypted text.
 */
package com.syberel.basedemeo.api.liyaoapi.aes;

public class hello {
    public static void main(String[] args) {
        FH_CipherUtilWithPHP cipherUtil = new FH_CipherUtilWithPHP();
        String encrypted = cipherUtil.encrypt("hello world !!!".getBytes());
        System.out.println(encrypted);
        String decrypted = new String(cipherUtil.decrypt(encrypted));
        System.out.println(decrypted);
    }
}
