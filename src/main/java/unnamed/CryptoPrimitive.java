/*
 * Declares a version and the parsing of raw bytes into a CryptoKey, which may throw
 * GeneralSecurityException.
 */
package unnamed;

import java.security.GeneralSecurityException;

public interface CryptoPrimitive {
    int getVersion();

    CryptoKey parseKey(byte[] data) throws GeneralSecurityException;
}
