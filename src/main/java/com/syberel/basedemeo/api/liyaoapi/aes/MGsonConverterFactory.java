package com.syberel.basedemeo.api.liyaoapi.aes;

import com.google.gson.Gson;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Gson converter for replies. With decrypt set, the reply body is the encrypted envelope of
 * FH_CipherUtilWithPHP and is decrypted before Gson reads it.
 */
public class MGsonConverterFactory extends Converter.Factory {
    private final Gson gson = new Gson();
    private final boolean decrypt;

    private MGsonConverterFactory(boolean decrypt) {
        this.decrypt = decrypt;
    }

    public static MGsonConverterFactory create(boolean decrypt) {
        return new MGsonConverterFactory(decrypt);
    }

    /**
     * Used for every reply type, so plain and decrypted replies both reach Gson with the call's
     * declared type.
     */
    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        return (Converter<ResponseBody, Object>) value -> {
            try {
                // string() reads the whole body at once; it cannot be read a second time.
                String text = value.string();
                if (decrypt) {
                    byte[] plain = new FH_CipherUtilWithPHP().decrypt(text);
                    // A reply that fails the MAC or decryption reaches the call's failure path.
                    if (plain == null) throw new IOException("decrypt failed");
                    text = new String(plain, StandardCharsets.UTF_8);
                }
                // Empty text gives null rather than an error.
                return gson.fromJson(text, type);
            } finally {
                // Closed even when decryption or parsing throws.
                value.close();
            }
        };
    }
}
