/*
 * Encrypts a short byte array with an RSA public key given as Base64 text. The key is decoded,
 * parsed as X.509 and used for a single PKCS#1 v1.5 block.
 */
package com.garvoza.zbx.service.crypto;

import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

/**
 * RSA 加密工具
 *
 */
public class RsaEncryptor {

    /**
     * 先进性Base64.decode(),在进行的RSA加密
     *
     * @param content
     * @param publicKeyStr
     * @return 加密后的数据
     * @throws InvalidKeyException
     * @throws NoSuchAlgorithmException
     * @throws InvalidKeySpecException
     * @throws BadPaddingException
     * @throws IllegalBlockSizeException
     * @throws NoSuchPaddingException
     */
    public static byte[] encryptRsa(final byte[] content, String publicKeyStr)
            throws InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException,
            BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        byte[] encrypted = null;
        Cipher rsa;

        // The key string must decode to DER SubjectPublicKeyInfo bytes, or generatePublic throws
        // InvalidKeySpecException.
        byte[] keyByte = Base64Util.decode(publicKeyStr);
        X509EncodedKeySpec x509 = new X509EncodedKeySpec(keyByte);
        KeyFactory keyfactory = KeyFactory.getInstance("RSA");
        PublicKey publicKey = keyfactory.generatePublic(x509);
        // With PKCS#1 v1.5 padding, the input can be at most the modulus size minus 11 bytes. For
        // example, a 2048-bit key takes up to 256 - 11 = 245 bytes.
        rsa = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        rsa.init(Cipher.ENCRYPT_MODE, publicKey);
        // Encrypts in one doFinal call, so oversized content throws IllegalBlockSizeException and
        // the caller receives it.
        encrypted = rsa.doFinal(content);

        return encrypted;
    }
}
