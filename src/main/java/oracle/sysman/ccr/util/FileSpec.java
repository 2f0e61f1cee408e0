/*
 * File name helpers.
 */
package oracle.sysman.ccr.util;

import java.io.File;

public class FileSpec
{
    /**
     * Joins the parts with the platform's file separator: {"a", "b.ser"} gives "a/b.ser" on Unix.
     */
    public static String catfile(String[] parts)
    {
        StringBuffer sbPath = new StringBuffer();
        for (int i = 0; i < parts.length; ++i)
        {
            if (i > 0)
            {
                sbPath.append(File.separator);
            }
            sbPath.append(parts[i]);
        }
        return sbPath.toString();
    }
}
