package com.tellelio.fingerprint;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.util.Base64;

/**
 * Checks data signed with the fingerprint key pair (EC, SHA256withECDSA).
 */
public class ECCKeyUtils {

  /**
   * @param publicKey the base64 X.509 public key
   * @param signature the base64 DER signature
   * @param data      the text that was signed
   * @return whether the signature matches the data and key
   */
  public static boolean certDecode(String publicKey, String signature, String data) throws Exception {
    Base64.Decoder decoder = Base64.getMimeDecoder();
    PublicKey key = KeyFactory.getInstance("EC").generatePublic(new X509EncodedKeySpec(decoder.decode(publicKey)));
    Signature verifier = Signature.getInstance("SHA256withECDSA");
    verifier.initVerify(key);
    verifier.update(data.getBytes(StandardCharsets.UTF_8));
    return verifier.verify(decoder.decode(signature));
  }
}
