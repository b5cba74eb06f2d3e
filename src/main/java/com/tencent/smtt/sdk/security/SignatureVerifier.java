/*
 * Decides whether the running app is authorized by matching a local fingerprint against a key from
 * the manifest. The fingerprint is the MD5 of the package name followed by the colon-separated
 * uppercase hex SHA-1 of the first signing certificate. The key is the Base64 meta-data value
 * QBSDKAppKey, RSA-decrypted with an embedded Base64 public key. Helpers catch their own
 * exceptions and return null, which isAuthorized turns into false, and most helpers log each byte
 * through SdkLog.
 */
package com.tencent.smtt.sdk.security;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.util.Base64;
import android.util.Log;

import com.tencent.smtt.sdk.SdkLog;

import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

public class SignatureVerifier {


    /**
     * Compares the MD5 of package name and signing certificate SHA-1 with the
     * RSA-decrypted app key from the manifest meta-data.
     */
    public static boolean isAuthorized(Context context) {
        boolean result = false;
        try {
            String strPackageName = context.getPackageName();
            // Three hard-coded package names, compared ignoring case, are accepted before any key
            // or signature work.
            if (strPackageName.equalsIgnoreCase("com.tencent.mobileqq")
                    || strPackageName.equalsIgnoreCase("com.tencent.mm")
                    || strPackageName.equalsIgnoreCase("com.qzone")) {
                return true;
            }

            byte[] localMd5 = getLocalMd5(context);
            String strAppKey = getAppKey(context);
            // The second argument is a Base64 X.509 public key, and the app key is the Base64
            // ciphertext it decrypts.
            byte[] temp = decodeWithPublicKey(strAppKey, "MC4rIGGMZcQQoabQQBMSUFDGWAFfOrXSSEnvctrDe79vq1sLnEMq5avDnoDSWOEY");

            // rsaDecrypt swallows decryption failures and returns null, so a key that fails to
            // decrypt ends here as false.
            if (localMd5 == null || temp == null) {
                return false;
            }

            int okCnt = 0;

            int pos1 = 0;
            int pos2 = 0;

            // MD5 yields 16 bytes, so the decrypted value must be either 16 bytes compared from
            // the start or 18 bytes with its first two skipped. For example, length 18 sets pos2
            // to 2 and compares temp[2..17] with localMd5[0..15].
            if (localMd5.length == temp.length) {
                pos1 = 0;
                pos2 = 0;
            } else if (localMd5.length == temp.length - 2) {
                pos1 = 0;
                pos2 = 2;
            } else {
                Log.e("QbSdk", "checkAuth 01");
                return result;
            }

            // A single mismatched byte returns false, so finishing the loop means every byte
            // matched.
            for (int i = 0; i < localMd5.length; ++i) {
                if (localMd5[pos1] == temp[pos2]) {
                    ++pos1;
                    ++pos2;

                    ++okCnt;
                } else {
                    Log.e("QbSdk", "checkAuth 02");
                    return result;
                }
            }
            if (okCnt == localMd5.length) {
                result = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("QbSdk", "checkAuth 03");
        }
        return result;
    }

    /**
     * Hashes the string's bytes in the platform default charset, and returns null only if MD5 is
     * unavailable.
     */
    private static byte[] md5Digest(String string) {
        byte[] digest = null;

        try {
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            messageDigest.update(string.getBytes());
            digest = messageDigest.digest();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

        return digest;
    }

    /**
     * Uses the provider's default mode and padding for "RSA"; any failure, including a malformed
     * key, is logged and null is returned.
     */
    private static byte[] rsaDecrypt(byte[] encrypt, byte[] mPublicKey)
    {
        byte[] decrypted_bytes = null;

        try {
            Cipher cipher = Cipher.getInstance("RSA");
            cipher.init(Cipher.DECRYPT_MODE, createPublicKey(mPublicKey));
            decrypted_bytes = cipher.doFinal(encrypt);

            for (int i = 0; i < decrypted_bytes.length; ++i) {
                SdkLog.debug("sdkdev", "RSADecode[" + i + "]:" + decrypted_bytes[i]);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return decrypted_bytes;
    }

    private static byte[] decodeWithPublicKey(String strAppKey, String strPublicKey) {
        byte[] beforeBase64 = Base64.decode(strAppKey, Base64.DEFAULT);
        for (int i = 0; i < beforeBase64.length; ++i) {
            SdkLog.debug("sdkdev", "beforeBase64[" + i + "]:" + beforeBase64[i]);
        }

        byte[] temp;
        byte[] tempPublicKey = Base64.decode(strPublicKey, Base64.DEFAULT);
        temp = rsaDecrypt(beforeBase64, tempPublicKey);
        return temp;
    }

    private static byte[] sha1Digest(byte[] string) {
        byte[] retByte = null;
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("SHA-1");
            messageDigest.update(string);
            retByte = messageDigest.digest();

            for (int i = 0; i < retByte.length; ++i) {
                SdkLog.debug("sdkdev", "getSHA[" + i + "]:" + retByte[i]);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return retByte;
    }

    /**
     * Formats bytes as two-digit uppercase hex joined by colons, so {0x0A, (byte)0xFF} gives
     * "0A:FF"; null or empty input gives null.
     */
    private static String bytesToHex(byte[] bytes) {
        StringBuilder hex = new StringBuilder("");

        if (bytes != null && bytes.length > 0) {
            for (int i = 0; i < bytes.length; i++) {
                // Masking maps negative bytes to 0..255, so 0xFF prints as FF rather than a
                // sign-extended value.
                int value = (bytes[i] & 0xFF);
                String strTemp = Integer.toHexString(value).toUpperCase();
                if (i > 0) {
                    hex.append(":");
                }

                if (strTemp.length() < 2) {
                    hex.append(0);
                }
                hex.append(strTemp);
            }
        } else {
            return null;
        }

        return hex.toString();
    }

    /**
     * Only the first signer's certificate is used, and any lookup failure yields null.
     */
    private static byte[] getSignatureBytes(Context context) {
        byte[] result = null;

        try {
            Signature[] signatures = context.getPackageManager().getPackageInfo(context.getPackageName(),
                    PackageManager.GET_SIGNATURES).signatures;
            result = signatures[0].toByteArray();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    private static String getSignatureSha1(Context context) {
        byte[] bytes = getSignatureBytes(context);

        byte[] sha1 = SignatureVerifier.sha1Digest(bytes);
        SdkLog.debug("sdkdev", "sha1:" + bytesToHex(sha1));
        return bytesToHex(sha1);
    }

    /**
     * The key bytes must be an X.509 SubjectPublicKeyInfo encoding, and malformed input throws
     * InvalidKeySpecException.
     */
    private static PublicKey createPublicKey(byte[] key)
            throws NoSuchAlgorithmException, InvalidKeySpecException {
        X509EncodedKeySpec keySpec = new X509EncodedKeySpec(key);
        KeyFactory keyFactory = KeyFactory.getInstance("RSA");
        return keyFactory.generatePublic(keySpec);
    }

    /**
     * Reads QBSDKAppKey as a string meta-data entry, and returns null when the package lookup
     * fails.
     */
    private static String getAppKey(Context context) {
        String appKey = null;
        String packageName = context.getPackageName();
        try {
            ApplicationInfo packageInfo = context.getPackageManager().getApplicationInfo(packageName, PackageManager.GET_META_DATA);
            appKey = packageInfo.metaData.getString("QBSDKAppKey");
            SdkLog.debug("sdkdev", "QBSDKAppKey:" + appKey);
        } catch (PackageManager.NameNotFoundException e) {
            SdkLog.error("sdkdev", "Please add QBSDKAppKey into AndroidMenifest.xml.");
            e.printStackTrace();
        }
        return appKey;
    }

    private static byte[] getLocalMd5(Context context) {
        String packageName = context.getPackageName();
        String strSha1 = getSignatureSha1(context);

        // Joins the package name and hex fingerprint with no separator, as in "com.example.app" +
        // "AB:CD:…"; a null fingerprint appends the text "null".
        String strMd5Key = packageName + strSha1;

        byte[] localMd5 = md5Digest(strMd5Key);
        for (int i = 0; i < localMd5.length; ++i) {
            SdkLog.debug("sdkdev", "localMd5[" + i + "]:" + localMd5[i]);
        }
        return localMd5;
    }

}
