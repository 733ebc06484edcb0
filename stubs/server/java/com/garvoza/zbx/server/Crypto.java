// Replacement of the app's backend server (stand-in, not the real server): haes/hdata decryption and upload tokens.
package com.garvoza.zbx.server;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.PrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Base64;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

final class Crypto {

    static PrivateKey privateKey(String pkcs8Base64) throws Exception {
        return KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(Base64.getMimeDecoder().decode(pkcs8Base64)));
    }

    /** hdata: base64(hex(RSA(md5 + token))); haes: base64(AES/ECB(json, token)). Returns the JSON text. */
    static String decrypt(PrivateKey key, String haes, String hdata) throws Exception {
        String hex = new String(Base64.getMimeDecoder().decode(hdata), StandardCharsets.UTF_8).trim();
        byte[] wrapped = new byte[hex.length() / 2];
        for (int i = 0; i < wrapped.length; i++) {
            wrapped[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        Cipher rsa = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        rsa.init(Cipher.DECRYPT_MODE, key);
        String tag = new String(rsa.doFinal(wrapped), StandardCharsets.UTF_8);
        Cipher aes = Cipher.getInstance("AES/ECB/PKCS5Padding");
        aes.init(Cipher.DECRYPT_MODE, new SecretKeySpec(tag.substring(32).getBytes(StandardCharsets.UTF_8), "AES"));
        return new String(aes.doFinal(Base64.getMimeDecoder().decode(haes)), StandardCharsets.UTF_8);
    }

    /** Qiniu-form token: accessKey:base64url(hmacSha1(secretKey, policy64)):policy64. */
    static String uploadToken(String ak, String sk, String uploadUrl, String scope) {
        String policy = Json.write(State.map("scope", scope, "deadline", System.currentTimeMillis() / 1000 + 3600, "uploadUrl", uploadUrl));
        String encoded = Base64.getUrlEncoder().encodeToString(policy.getBytes(StandardCharsets.UTF_8));
        return ak + ":" + sign(sk, encoded) + ":" + encoded;
    }

    static boolean validToken(String ak, String sk, String token) {
        try {
            String[] part = token.split(":");
            if (part.length != 3 || !part[0].equals(ak) || !part[1].equals(sign(sk, part[2]))) return false;
            Map<?, ?> policy = (Map<?, ?>) Json.parse(new String(Base64.getUrlDecoder().decode(part[2]), StandardCharsets.UTF_8));
            return ((Number) policy.get("deadline")).longValue() >= System.currentTimeMillis() / 1000;
        } catch (RuntimeException e) {
            return false;
        }
    }

    private static String sign(String sk, String data) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(sk.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
            return Base64.getUrlEncoder().encodeToString(mac.doFinal(data.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static String sha1Hex(byte[] data) {
        try {
            StringBuilder b = new StringBuilder();
            for (byte x : MessageDigest.getInstance("SHA-1").digest(data)) b.append(String.format("%02x", x));
            return b.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
