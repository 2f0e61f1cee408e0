/*
 * Collects settings in the order they are added and writes them as name=value lines.
 */
package oracle.sysman.ccr.common;

import java.io.PrintStream;
import java.util.Iterator;
import java.util.LinkedHashMap;

public class ConfigWriter
{
    /**
     * A LinkedHashMap keeps insertion order, so write prints settings in the order set; setting a
     * name again replaces its value but keeps its first position.
     */
    private LinkedHashMap m_hashProperties = new LinkedHashMap();

    public void setProperty(String strName, String strValue)
    {
        m_hashProperties.put(strName, strValue);
    }

    public String getProperty(String strName)
    {
        return (String) m_hashProperties.get(strName);
    }

    public void write(PrintStream out)
    {
        for (Iterator it = m_hashProperties.keySet().iterator(); it.hasNext();)
        {
            String strName = (String) it.next();
            // A null value would be printed as "name=null" by string concatenation.
            out.println(strName + "=" + m_hashProperties.get(strName));
        }
    }
}
