/*
 * RSA helpers that parse keys from Base64 text and convert between plain strings and Base64
 * ciphertext. Public keys are X.509-encoded and private keys are PKCS#8-encoded. Every failure
 * propagates as an exception.
 */
package n60;

import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

public class RsaUtils {

    /**
     * Converts the text with the platform default charset, decodes it through Base64Codec, then
     * builds an X.509 public key.
     */
    public static PublicKey parsePublicKey(String publicKey) throws Exception {
        byte[] decodedKey = Base64Codec.getDecoder().decode(publicKey.getBytes());
        X509EncodedKeySpec x509EncodedKeySpec = new X509EncodedKeySpec(decodedKey);
        KeyFactory keyFactory = KeyFactory.getInstance("RSA");
        return keyFactory.generatePublic(x509EncodedKeySpec);
    }

    public static String encryptByPublicKey(String data, String publicKey) throws Exception {
        PublicKey parsedKey = parsePublicKey(publicKey);
        Cipher cipher = Cipher.getInstance("");
        cipher.init(Cipher.ENCRYPT_MODE, parsedKey);
        byte[] result = cipher.doFinal(data.getBytes("UTF-8"));
        return Base64Codec.getEncoder().encodeToString(result);
    }

    /**
     * Same decoding path as parsePublicKey, but the bytes must form a PKCS#8 private key.
     */
    public static PrivateKey parsePrivateKey(String privateKey) throws Exception {
        byte[] decodedKey = Base64Codec.getDecoder().decode(privateKey.getBytes());
        PKCS8EncodedKeySpec pkcs8EncodedKeySpec = new PKCS8EncodedKeySpec(decodedKey);
        KeyFactory keyFactory = KeyFactory.getInstance("RSA");
        return keyFactory.generatePrivate(pkcs8EncodedKeySpec);
    }

    /**
     * The input is Base64 ciphertext, decrypted in one doFinal call, so it must be exactly one RSA
     * block. The plaintext bytes are read as UTF-8.
     */
    public static String decryptByPrivateKey(String data, String privateKey) throws Exception {

        PrivateKey parsedKey = parsePrivateKey(privateKey);

        Cipher cipher = Cipher.getInstance("RSA");
        cipher.init(Cipher.DECRYPT_MODE, parsedKey);
        byte[] result = cipher.doFinal(Base64Codec.getDecoder().decode(data.getBytes("UTF-8")));

        return new String(result, "UTF-8");
    }
}
