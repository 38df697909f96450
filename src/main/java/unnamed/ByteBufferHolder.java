/*
 * Gives each thread its own 32-byte heap ByteBuffer, created on that thread's first get(); the
 * owner argument is ignored.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class ByteBufferHolder extends ThreadLocal {
    public ByteBufferHolder(ByteBufferOwner owner) {
    }

    @Override
    public final Object initialValue() {
        return ByteBuffer.allocate(32);
    }
}
