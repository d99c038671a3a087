/*
 * Converts byte arrays to and from Base64 text with the JDK's sun.misc encoder and decoder,
 * stripping whitespace so encoded output is one unbroken line.
 */
package com.tellelio.fingerprint;

import java.io.IOException;

import sun.misc.BASE64Decoder;
import sun.misc.BASE64Encoder;

public class Base64Util {
 
  /**
   * 将加密后的bytes[]转换成base64编码
   * @param cryptograph byte类型的密文
   * @return base64编码后的结果
   */
  public static String encode(byte[] cryptograph){
    BASE64Encoder encoder = new BASE64Encoder();
    // encodeBuffer wraps its output into lines, so CR, LF and other whitespace are removed here.
    return encoder.encodeBuffer(cryptograph).replaceAll("[\r\n\\s]", "");
  }
  
  /**
   * 将base64数据解码成byte[]
   */
  public static byte[] decode(String txt){
    String s = txt.replaceAll("[\\s*\t\n\r]", "");
    BASE64Decoder decoder = new BASE64Decoder();
    byte[] bs = null;
    try {
      bs = decoder.decodeBuffer(s);
    } catch (IOException e) {
    }
    // Null when decodeBuffer throws IOException.
    return bs;
  }
  
}
