/*
 * Contract for encrypting and decrypting byte arrays and strings, encoding text, mixing two keys,
 * signing a token and hashing.
 */
package unnamed;

public interface Crypto {

    byte[] encryptBytes(byte[] fileBytes);
    byte[] decryptBytes(byte[] fileBytes);

    String decrypt(String string);
    String decodeText(String string);

    String encrypt(String string);
    String encodeText(String string);

    String mixKeys(String ek, String bk);

    String signWith(String token, String bk);

    String hash(String bk);
}
