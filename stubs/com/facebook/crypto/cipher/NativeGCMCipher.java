/*
 * Stand-in for the native AES-GCM cipher of Facebook's Conceal library, under its method names; Conceal's
 * native code is built for Android devices only. It does the same work with the JDK's AES: CTR gives the
 * ciphertext byte for byte, and a GCM cipher fed the same plaintext gives the authentication tag.
 */
package com.facebook.crypto.cipher;

import java.security.GeneralSecurityException;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class NativeGCMCipher {

    private static final int TAG_LENGTH = 16;

    private Cipher ctr;
    private Cipher gcm;

    /**
     * @param key a 16-byte AES key
     * @param iv  a 12-byte IV
     */
    public NativeGCMCipher(byte[] key, byte[] iv) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(key, "AES");
            gcm = Cipher.getInstance("AES/GCM/NoPadding");
            gcm.init(Cipher.ENCRYPT_MODE, keySpec, new GCMParameterSpec(TAG_LENGTH * 8, iv));
            // GCM encrypts the plaintext from the counter block IV || 0x00000002 on
            byte[] counter = Arrays.copyOf(iv, 16);
            counter[15] = 2;
            ctr = Cipher.getInstance("AES/CTR/NoPadding");
            ctr.init(Cipher.ENCRYPT_MODE, keySpec, new IvParameterSpec(counter));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The AES block size, which is also the tag length.
     */
    public int getCipherBlockSize() {
        return TAG_LENGTH;
    }

    /**
     * Encrypts len bytes into out and returns len.
     */
    public int update(byte[] in, int off, int len, byte[] out, int outOff) {
        gcm.update(in, off, len);
        try {
            return ctr.update(in, off, len, out, outOff);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Finishes and writes tagLen bytes of the tag.
     */
    public void encryptFinal(byte[] tag, int tagLen) {
        try {
            byte[] rest = gcm.doFinal();
            System.arraycopy(rest, rest.length - TAG_LENGTH, tag, 0, tagLen);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Releases the cipher.
     */
    public void destroy() {
        ctr = null;
        gcm = null;
    }
}
