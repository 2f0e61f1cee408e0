/*
 * Identifier helpers.
 */
package oracle.sysman.ccr.util;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Utils
{
    /**
     * Returns the MD5 digest of the parts joined together, as 32 upper-case hex digits.
     */
    public static String generateGUID(String[] parts)
        throws NoSuchAlgorithmException
    {
        MessageDigest md5 = MessageDigest.getInstance("MD5");
        for (int i = 0; i < parts.length; ++i)
        {
            md5.update(parts[i].getBytes());
        }
        return String.format("%032X", new BigInteger(1, md5.digest()));
    }
}
