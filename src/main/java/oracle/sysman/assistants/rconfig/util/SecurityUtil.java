/*
 * Decrypts Base64 text with an AES key read from a file, and also decodes plain Base64 text.
 * decryptText defaults a blank algorithm to AES and gets its key from getKey. getKey registers a
 * JCE provider chosen by JVM vendor, then has readKey wrap the raw key file bytes in a
 * SecretKeySpec. The input is MIME-decoded and run through AES in CBC mode with PKCS5 padding, and
 * the result is read as UTF-8. decode skips the cipher entirely and returns null on any failure.
 */
package oracle.sysman.assistants.rconfig.util;

import java.io.FileInputStream;
import java.security.Key;
import java.security.Provider;
import java.security.Security;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import oracle.ops.mgmt.trace.Trace;

import java.util.Base64;

public class SecurityUtil 
{
  
   /**
    * Returns the UTF-8 plaintext of Base64 ciphertext encrypted with the raw key stored in
    * keyFile. Base64, cipher and padding errors propagate to the caller.
    */
   public static final String decryptText(String text, 
                                          String keyFile, 
                                          String algorithm,
                                          String provider) throws Exception

   {
      Cipher dcipher=null;
      Trace.out("Algorithm: "+algorithm);
      // A null or blank algorithm becomes AES, so callers can pass either to get the default.
      if(algorithm==null || "".equals(algorithm.trim()))
         {
          Trace.out("Algorithm not specified. Defaulting to AES.");
          algorithm="AES";
         }
      Key key=getKey(keyFile, algorithm);
      Trace.out("got key "+key);
      if(algorithm.equalsIgnoreCase("AES"))
      {
        dcipher=Cipher.getInstance("AES/CBC/PKCS5Padding");
        
        // CBC decryption needs the same 16-byte IV that was used to encrypt. This constant array
        // is used on every call, so the encrypting side must use the same one.
        byte[] iv = { 1, 2, 1, 0, 4, 1, 2, 1, 0, 4, 1, 2, 1, 0, 4, 1};
        IvParameterSpec ivspec = new IvParameterSpec(iv);

        dcipher.init(Cipher.DECRYPT_MODE, key, ivspec);
      }
      Trace.out("cipher inited:");
      // The MIME decoder ignores line breaks and other characters outside the Base64 alphabet, so
      // wrapped input still decodes.
      Base64.Decoder decoder = Base64.getMimeDecoder();
      byte[] dec=decoder.decode(text);
      // doFinal strips the PKCS5 padding; a wrong key or altered input typically fails here with
      // BadPaddingException.
      byte[] utf8=dcipher.doFinal(dec);
      return new String(utf8, "UTF8");
   }

   /**
    * Registers a JCE provider matching the JVM vendor and then reads the key. Any exception,
    * including one from a null vendor property, is logged and becomes a null return.
    */
   private static final Key getKey(String keyFile, String algorithm)
   {
      try
      {
         String jvmVendor = System.getProperty("java.vm.vendor");
         Trace.out("jvmVendor:"+jvmVendor);
         if(jvmVendor.startsWith("IBM"))
         {
            try
            {
               Class clz = Class.forName("com.ibm.crypto.provider.IBMJCE");
               // Security.addProvider leaves the list unchanged if the provider is already
               // installed, so repeated calls add nothing. A class that is missing or cannot be
               // created is only logged, and the key is still read.
               Security.addProvider((Provider)clz.newInstance());
            }
            catch(ClassNotFoundException ce)
            {
               Trace.out("Exception during encoding:"+ce);
            }
            catch(InstantiationException ie)
            {
               Trace.out("Exception during encoding:"+ie);
            }
            catch(IllegalAccessException ae)
            {
               Trace.out("Exception during encoding:"+ae);
            }
         }
         else
         {
            try
            {
               Class clz = Class.forName("com.sun.crypto.provider.SunJCE");
               Security.addProvider((Provider)clz.newInstance());
            }
            catch(ClassNotFoundException ce)
            {
               Trace.out("Exception during encoding:"+ce);
            }
            catch(InstantiationException ie)
            {
               Trace.out("Exception during encoding:"+ie);
            }
            catch(IllegalAccessException ae)
            {
               Trace.out("Exception during encoding:"+ae);
            }
         }
      return readKey(keyFile, algorithm);
      }
      catch(Exception nse)
      {
         Trace.out("Exception during encoding:"+nse);
         return null;
      }
   }
   
   /**
    * Uses the whole file content as raw key bytes. For AES the file must be 16, 24 or 32 bytes
    * long for Cipher.init to accept the key; any other algorithm name yields null.
    */
   private static Key readKey(String keyFile, String algorithm) throws Exception
   {
      FileInputStream fis = new FileInputStream(keyFile);
      int kl = fis.available();
      byte[] kb = new byte[kl];
      fis.read(kb);
      fis.close();
      SecretKey ky = null;
      if(algorithm.equalsIgnoreCase("AES"))
      {
         ky = new SecretKeySpec(kb, "AES");
      }
      return ky;
   }
   

    /**
     * Turns Base64 into a UTF-8 string without any decryption. Any failure, including null input,
     * is logged and returns null.
     */
    public static final String decode(String text)
    {
       try
       {
          Base64.Decoder decoder = Base64.getMimeDecoder();
          byte[] dec = decoder.decode(text);
          String str = new String(dec, "UTF8");
          Trace.out("Decode String="+str);
          return str;
      }
       catch(Exception e)
       {
          Trace.out("Exception during encoding:"+e);
          return null;
      }
    }

}
