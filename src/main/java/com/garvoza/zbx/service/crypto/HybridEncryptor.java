/*
 * Encrypts data in a hybrid scheme: a random 16-character token is the symmetric key for the
 * payload, and RSA wraps a digest of the data plus that token. The result is a two-element array
 * for a receiver holding the private key.
 */
package com.garvoza.zbx.service.crypto;

import java.util.UUID;

import com.garvoza.zbx.AiAiApplication;
import com.garvoza.zbx.util.SystemUtil;
import com.garvoza.zbx.wxapi.CryptoUtil;

/**
 * 混合模式加密工具
 *
 */
public class HybridEncryptor {

    //随机生成16位随机数
    private static String generateRandomToken() {
        // Cuts 16 characters (indices 7 to 22) from a fresh random UUID string; each call yields a
        // new key.
        return UUID.randomUUID().toString().replace("", "").substring(7, 23);
    }

    public static String[] encrypt(String rawData) {
        // Uses the public key stored in the application metadata under RSA_PUBLIC_KEY.
        return encryptWithPublicKey(rawData, SystemUtil.getAppMetaData(AiAiApplication.getInstance(), "RSA_PUBLIC_KEY"));
    }

    /**
     * @param rawData
     * @param publicKey
     * @return [0] 用随机密钥加密的数据, [1] RSA加密后的摘要与随机密钥
     */
    public static String[] encryptWithPublicKey(String rawData, String publicKey) {
        // Slot 1 stays null if the RSA step throws, because the exception is only printed.
        String[] hybridEnctyptedData = new String[2];

        // Appending an empty string means a null rawData is digested as the text "null" instead of
        // failing here.
        String messageMD5 = CryptoUtil.md5((rawData + "").toString()
                .getBytes());
        String tempToken = HybridEncryptor.generateRandomToken();

        byte[] rawContent = CipherUtil.encrypt(rawData, tempToken);

        hybridEnctyptedData[0] = Base64Util.encode(rawContent);

        // The digest comes first and the token after it, so the receiver must know the digest
        // length to split them.
        String messageTag = messageMD5 + ""
                + tempToken;

        byte[] enctyptedData;
        try {
            enctyptedData = RsaEncryptor.encryptRsa(messageTag.getBytes(), publicKey);
            hybridEnctyptedData[1] = Base64Util.encode(CipherUtil
                    .bytesToString(enctyptedData).getBytes());
        } catch (Exception e) {
            e.printStackTrace();
        }

        return hybridEnctyptedData;
    }
}
