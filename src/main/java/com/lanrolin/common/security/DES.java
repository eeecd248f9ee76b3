/*
 * Encrypts and decrypts strings with DES under a key fixed at construction, writing cipher bytes
 * as upper-case hex and parsing hex back.
 */
package com.lanrolin.common.security;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 * DES encryption under a text key; the cipher text is written as hex.
 */
public class DES {

	private final javax.crypto.SecretKey key;

	public DES(String key) {
		try {
			// The key is the UTF-8 bytes of the text, cut to or padded with zero bytes up to
			// exactly 8 bytes, the DES key size.
			byte[] bytes = Arrays.copyOf(key.getBytes(StandardCharsets.UTF_8), 8);
			this.key = SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(bytes));
		} catch (Exception e) {
			// Any failure building the key is rethrown unchecked as IllegalArgumentException.
			throw new IllegalArgumentException(e);
		}
	}

	public String encrypt(String text) {
		try {
			// A new Cipher on each call means calls on one DES object never share cipher state.
			Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
			cipher.init(Cipher.ENCRYPT_MODE, key);
			// PKCS5 padding rounds the input up to the next multiple of 8 bytes and adds a full
			// block when it is already aligned: 5 bytes give 8, and 8 bytes give 16.
			byte[] out = cipher.doFinal(text.getBytes(StandardCharsets.UTF_8));
			StringBuilder sb = new StringBuilder();
			for (byte b : out) {
				// Each byte becomes two upper-case hex digits, so 8 cipher bytes become 16
				// characters.
				sb.append(String.format("%02X", b & 0xff));
			}
			return sb.toString();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	/** null gives null. */
	public String decrypt(String hex) {
		if (hex == null) {
			return null;
		}
		try {
			// Each pair of characters becomes one byte, and radix 16 accepts either case: "FF"
			// parses to 255, which the cast stores as -1.
			byte[] in = new byte[hex.length() / 2];
			for (int i = 0; i < in.length; i++) {
				in[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
			}
			Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
			cipher.init(Cipher.DECRYPT_MODE, key);
			return new String(cipher.doFinal(in), StandardCharsets.UTF_8);
		} catch (Exception e) {
			// Non-hex text and bad padding alike surface here as IllegalStateException.
			throw new IllegalStateException(e);
		}
	}
}
