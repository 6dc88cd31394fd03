package unnamed;

import com.facebook.crypto.cipher.NativeGCMCipher;

import java.io.IOException;
import java.io.OutputStream;

/**
 * An output stream that transparently encrypts the plaintext written to it
 * and writes the ciphertext to the underlying stream.
 */
public class EncryptingOutputStream extends OutputStream {
    private final NativeGCMCipher cipher;
    private final OutputStream out;
    private final byte[] tag;
    private final byte[] encryptBuffer;
    private final int chunkSize;
    private boolean closed = false;

    public EncryptingOutputStream(
            final OutputStream out,
            final NativeGCMCipher cipher,
            final byte[] buffer,
            final int plainChunkSize) {
        this.out = out;
        this.cipher = cipher;

        final int tagLength = this.cipher.getCipherBlockSize();
        this.tag = new byte[tagLength];
        byte[] encryptBuffer = buffer;
        if (encryptBuffer == null) {
            encryptBuffer = new byte[256 + tagLength];
        } else if (encryptBuffer.length < (1 + tagLength)) {
            throw new IllegalArgumentException(
                    "encryptBuffer cannot be smaller than "
                            + (1 + tagLength) + "B");
        }

        this.chunkSize = encryptBuffer.length - tagLength;
        this.encryptBuffer = encryptBuffer;
    }

    @Override
    public void close() throws IOException {
        try {
            finish();
        } finally {
            out.close();
        }
    }

    private void finish() throws IOException {
        if (this.closed) {
            return;
        }
        this.closed = true;
        try {
            cipher.encryptFinal(tag, tag.length);
            out.write(tag);
        } finally {
            cipher.destroy();
        }
    }

    @Override
    public void flush() throws IOException {
        out.flush();
    }

    @Override
    public void write(final byte[] b) throws IOException {
        write(b, 0, b.length);
    }

    @Override
    public void write(final byte[] b, int off, int len) throws IOException {
        if (b.length < (off + len)) {
            throw new ArrayIndexOutOfBoundsException(off + len);
        }
        int fullBlocks = len / this.chunkSize;
        int remainder = len % this.chunkSize;
        for (int i = 0; i < fullBlocks; ++i) {
            int encrypted = cipher.update(
                    b, off, chunkSize, encryptBuffer, 0);
            out.write(encryptBuffer, 0, encrypted);
            off += chunkSize;
        }
        if (remainder > 0) {
            int encrypted = cipher.update(
                    b, off, remainder, encryptBuffer, 0);
            out.write(encryptBuffer, 0, encrypted);
        }
    }

    @Override
    public void write(final int b) throws IOException {
        final byte[] tmp = new byte[1];
        tmp[0] = (byte) (b & 0xFF);
        write(tmp, 0, 1);
    }

}
