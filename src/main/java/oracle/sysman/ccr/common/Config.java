/*
 * Settings read from one properties file under <OCM_ROOT>/config, where OCM_ROOT is the system
 * property of that name. A missing file, or OCM_ROOT unset, gives an empty configuration.
 */
package oracle.sysman.ccr.common;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.Properties;

import oracle.sysman.ccr.util.FileSpec;

public class Config
{
    private Properties m_properties = new Properties();

    protected Config(String strConfigFileName)
    {
        String strOCMRoot = System.getProperty("OCM_ROOT");
        if (strOCMRoot == null)
        {
            return;
        }

        try
        {
            FileInputStream fisConfig = new FileInputStream(FileSpec.catfile(new String[] {
                strOCMRoot, "config", strConfigFileName}));
            try
            {
                m_properties.load(fisConfig);
            }
            finally
            {
                fisConfig.close();
            }
        }
        catch (IOException ioeObj)
        {
            // a missing or unreadable file leaves the configuration empty
        }
    }

    public String getProperty(String strName)
    {
        return m_properties.getProperty(strName);
    }
}
