/*
 * Key manager that passes its key to the base class and, for each cipher request, returns a new
 * KeyedStreamCipher built from the given key and offset.
 */
package unnamed;

import java.security.InvalidKeyException;

public final class AesKeyManager extends KeyManagerBase {
    public AesKeyManager(byte[] key) throws InvalidKeyException {
        super(key);
    }

    @Override
    public final StreamCipher newCipher(byte[] key, int offset) throws InvalidKeyException {
        return new KeyedStreamCipher(key, offset);
    }
}
