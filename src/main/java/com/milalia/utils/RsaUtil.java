/*
 * Wraps Hutool's RSA with two stored keys. Public-key encryption pairs with private-key
 * decryption, and private-key encryption pairs with public-key decryption. Each call builds a new
 * RSA object from the key text; the encrypt methods return Base64 text.
 */
package com.milalia.utils;

import cn.hutool.crypto.asymmetric.KeyType;
import cn.hutool.crypto.asymmetric.RSA;

public class RsaUtil {
    private static final String RSA_PRIKEY_KEY = "YOUR_RSA_PRIVATE_KEY";
    // 公钥
    private static final String RSA_PUBLIC_KEY = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCWKa+7qQmUCE7QNdj/adRlfGbHmkGO5rWA3soDsxhFSU99tgpOx+JKn4ZETYKuDyR2EXH8l71waUSGxOn/zLn/zASNI5UuJv/9cm4TztcbGGW/n1jDr7Xjnra9eR2OFpN49fXO1jdBt12Rm3VAXbUL8yMlN0piHgm1pfPoje0yuQIDAQAB";

    public static String publicEncrypt(String str) {
        // Passing null for the private key builds an RSA that holds only the public key, which is
        // enough for this direction.
        RSA rsa=new RSA(null, RSA_PUBLIC_KEY);
        String s=rsa.encryptBase64(str, KeyType.PublicKey);
        System.out.println("公钥加密结果:"+s);
        return s;
    }

    public static String privateDecode(String str) {
        // This reverses publicEncrypt and expects the Base64 text it produced.
        RSA rsa=new RSA(RSA_PRIKEY_KEY, null);
        return rsa.decryptStr(str, KeyType.PrivateKey);
    }

    public static String privateEncrypt(String str) {
        RSA rsa=new RSA(RSA_PRIKEY_KEY, null);
        String s=rsa.encryptBase64(str, KeyType.PrivateKey);
        System.out.println("私钥加密结果:"+s);
        return s;
    }

    public static String publicDecode(String str) {
        RSA rsa=new RSA(null, RSA_PUBLIC_KEY);
        return rsa.decryptStr(str, KeyType.PublicKey);
    }
}
