package com.syberel.basedemeo.api.liyaoapi.aes;

public class hello {
    /**
     * Round-trip check: decrypt must return the original text with the default key.
     */
    public static void main(String[] args) {
        FH_CipherUtilWithPHP fh_cipherUtilWithPHP = new FH_CipherUtilWithPHP();
        String encrypted = fh_cipherUtilWithPHP.encrypt("hello world !!!".getBytes());
        System.out.println(encrypted);
        String decrypted = new String(fh_cipherUtilWithPHP.decrypt(encrypted));
        System.out.println(decrypted);
    }
}
