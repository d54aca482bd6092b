/*
 * Produces lowercase hex MD5 digests, 32 characters for 16 bytes. For text it hashes the string's
 * bytes in the platform default charset; for a file it hashes the full contents read through a
 * DigestInputStream. A failure returns "" for text and null for files.
 */
package com.milalia.utils;

import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.security.DigestInputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5 {

    public static String md5(String string) {
        // Null or empty input returns "" directly, without hashing.
        if (TextUtils.isEmpty(string)) {
            return "";
        }
        MessageDigest md5 = null;
        try {
            md5 = MessageDigest.getInstance("MD5");
            byte[] bytes = md5.digest(string.getBytes());
            String result = "";
            for (byte b : bytes) {
                // Masking with 0xff maps a signed byte into 0–255, and padding keeps two digits
                // per byte. Byte -16 becomes 240, "f0"; byte 5 gives "5", padded to "05".
                String temp = Integer.toHexString(b & 0xff);
                if (temp.length() == 1) {
                    temp = "0" + temp;
                }
                result += temp;
            }
            return result;
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return "";
    }

    public static String md5ForFile(File file) {
        try (FileInputStream fileInputStream = new FileInputStream(file)) {
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            DigestInputStream digestInputStream = new DigestInputStream(fileInputStream, messageDigest);

            byte[] buffer = new byte[1024];
            while (digestInputStream.read(buffer) > 0) ;
            // This returns the same digest object that was passed in, which now covers the whole
            // file.
            messageDigest = digestInputStream.getMessageDigest();
            byte[] resultByteArray = messageDigest.digest();
            StringBuilder builder = new StringBuilder(resultByteArray.length * 2);
            int val;
            for (byte aData : resultByteArray) {
                val = aData & 0xff;
                // This is the same two-digit padding as in md5: values below 16 would otherwise
                // give a single hex digit.
                if (val < 16)
                    builder.append("0");
                builder.append(Integer.toHexString(val));
            }
            return builder.toString();
        } catch (NoSuchAlgorithmException | IOException e) {
            e.printStackTrace();
        }
        return null;
    }
}
