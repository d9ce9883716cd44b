/*
 * Hashes bytes with MD5 and renders the digest as a base-36 string.
 */
package com.ad.util;

import com.nostra13.universalimageloader.utils.L;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class Md5Utils {

    public static String md5Base36(byte[] bytes) {
        byte[] digest = md5Digest(bytes);
        // The digest is read as a signed two's-complement number and made non-negative before
        // conversion; no padding is added, so the length of the result varies.
        return new BigInteger(digest).abs().toString(36);
    }

    private static byte[] md5Digest(byte[] bytes) {
        byte[] digest = null;
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            md5.update(bytes);
            digest = md5.digest();
        } catch (NoSuchAlgorithmException e) {
            L.e(e);
        }
        return digest;
    }
}
