package unnamed;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class Md5Util {

	private static final char[] HEX_CHARS = { '0', '1', '2', '3', '4', '5',
		'6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f' };

	/***
	 * 
	 * Calculate md5 digest and convert it to hex string.
	 * 
	 ***/
	public static String md5Hex(byte[] data) {
		return hexDigest("MD5", data);
	}

	private static MessageDigest getDigest(String algorithm) {
		try {
			return MessageDigest.getInstance(algorithm);
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(
					"Could not find MessageDigest with algorithm \"" + algorithm
					+ "\"", e);
		}
	}

	private static byte[] digest(String algorithm, byte[] input) {
		return getDigest(algorithm).digest(input);
	}

	private static String hexDigest(String algorithm, byte[] input) {
		return new String(digestChars(algorithm, input));
	}

	private static char[] digestChars(String algorithm, byte[] input) {
		return toHexChars(digest(algorithm, input));
	}

	private static char[] toHexChars(byte[] byteArray) {
		char[] result = new char[32];
		for (int i = 0; i < result.length; i += 2) {
			final int b = byteArray[i / 2];
			result[i] = HEX_CHARS[(b >>> 0x4) & 0xf];
			result[i + 1] = HEX_CHARS[b & 0xf];
		}
		return result;
	}
}
