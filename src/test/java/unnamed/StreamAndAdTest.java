/*
 * Checks EncryptingOutputStream against the JDK's AES/GCM: plaintext written in mixed chunk sizes
 * through a NativeGCMCipher must decrypt with a JDK cipher using the same key and IV, so the
 * stream's output is the ciphertext followed by the tag. It also checks that
 * InterstitialVideoHolder shows only when it holds a handler.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.facebook.crypto.cipher.NativeGCMCipher;
import com.mintegral.msdk.interstitialvideo.out.MTGInterstitialVideoHandler;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Random;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StreamAndAdTest {

    @Test
    public void encryptedStreamDecryptsWithTheJdksGcm() throws Exception {
        byte[] key = new byte[16];
        byte[] iv = new byte[12];
        byte[] plain = new byte[1000];
        // The fixed seed 7 makes the key, IV and data repeat identically between runs.
        Random random = new Random(7);
        random.nextBytes(key);
        random.nextBytes(iv);
        random.nextBytes(plain);

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        EncryptingOutputStream stream = new EncryptingOutputStream(out, new NativeGCMCipher(key, iv), null, 256);
        // Writes of 5 bytes, one single byte and then the remaining 994 cover both the array and
        // single-byte write paths, 1000 bytes in all.
        stream.write(plain, 0, 5);
        stream.write(plain[5]);
        stream.write(plain, 6, plain.length - 6);
        stream.close();

        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        // The 128-bit tag length matches the cipher's 16-byte tag, and doFinal throws if the tag
        // appended by close does not verify.
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), new GCMParameterSpec(128, iv));
        assertArrayEquals(plain, cipher.doFinal(out.toByteArray()));
    }

    @Test
    public void interstitialShowsOnlyWithAHandler() {
        // A holder with a handler reports that it showed, and one with null does not.
        assertTrue(new InterstitialVideoHolder(
                new MTGInterstitialVideoHandler(RuntimeEnvironment.getApplication(), "unit")).showIfReady());
        assertFalse(new InterstitialVideoHolder(null).showIfReady());
    }
}
