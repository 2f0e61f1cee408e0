/*
 * Base of the response-file tool's exceptions.
 */
package oracle.sysman.ccr.collector.install;

public class ConfigResponseException
    extends Exception
{
    public ConfigResponseException(String strMessage)
    {
        super(strMessage);
    }
}
