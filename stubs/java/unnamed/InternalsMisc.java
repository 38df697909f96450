package unnamed;

import android.os.IInterface;
import java.security.InvalidKeyException;
import javax.crypto.spec.SecretKeySpec;

/*
 * Small stand-ins for other libraries' internals named by files in unnamed/: a crypto library's
 * key managers, protobuf's operation numbers and value lookup, the fragment host state and the
 * media session callback.
 */

interface CryptoKey {
}

abstract class StreamCipher {
}

/** An AES stream cipher keyed with a key and a starting offset. */
final class KeyedStreamCipher extends StreamCipher {
    final SecretKeySpec key;
    final int offset;

    KeyedStreamCipher(byte[] key, int offset) throws InvalidKeyException {
        if (key.length != 16 && key.length != 32) {
            throw new InvalidKeyException("invalid AES key size: " + key.length);
        }
        this.key = new SecretKeySpec(key, "AES");
        this.offset = offset;
    }
}

/** A key manager: validates the key and makes ciphers with it. */
abstract class KeyManagerBase {
    final byte[] key;

    KeyManagerBase(byte[] key) throws InvalidKeyException {
        newCipher(key, 0);
        this.key = key.clone();
    }

    abstract StreamCipher newCipher(byte[] key, int offset) throws InvalidKeyException;
}

class ByteBufferOwner {
}

interface IntValidator {
    boolean isKnownValue(int value);
}

/** Result codes by number. */
enum ResultCode {
    OK(0),
    ERROR(1);

    final int value;

    ResultCode(int value) {
        this.value = value;
    }

    static final Lookup valueLookup = new Lookup();

    static final class Lookup {
        ResultCode find(int value) {
            for (ResultCode code : values()) {
                if (code.value == value) {
                    return code;
                }
            }
            return null;
        }
    }
}

/** Protobuf-lite message operations, numbered from 1. */
final class ProtoMessageBase {
    static final class Operation {
        static final int NEW_INSTANCE = 1;
        static final int NEW_BUILDER = 2;
        static final int BUILD_INFO = 3;
        static final int DEFAULT_INSTANCE = 4;
        static final int PARSER = 5;
        static final int GET_INITIALIZED = 6;
        static final int SET_INITIALIZED = 7;

        static int[] values() {
            return new int[] {NEW_INSTANCE, NEW_BUILDER, BUILD_INFO, DEFAULT_INSTANCE, PARSER,
                    GET_INITIALIZED, SET_INITIALIZED};
        }
    }
}

/** The state a fragment controller shares with its host. */
class HostState {
}

interface MediaControllerCallback extends IInterface {
}
