/*
 * A command that failed: its message is printed and its exit code ends the tool.
 */
package oracle.sysman.ccr.collector.install;

public class ConfigCommandException
    extends ConfigResponseException
{
    private int m_iExitCode;

    public ConfigCommandException(String strMessage, int iExitCode)
    {
        super(strMessage);
        m_iExitCode = iExitCode;
    }

    public int exitCode()
    {
        return m_iExitCode;
    }
}
