/*
 * -export: prints the local settings of a response file, then its remote ones, as name=value
 * lines.
 */
package oracle.sysman.ccr.collector.install;

import oracle.sysman.ccr.common.ConfigWriter;

class ExportResponseCommand
    extends ConfigResponseCommand
{
    private String m_strResponseFile;

    ExportResponseCommand(String strResponseFile)
    {
        m_strResponseFile = strResponseFile;
    }

    void execute()
        throws ConfigCommandException
    {
        ConfigWriter cwLocal = new ConfigWriter();
        ConfigWriter cwRemote = new ConfigWriter();
        CreateResponseCommand.readConfigurationProperties(m_strResponseFile, cwLocal, cwRemote);
        cwLocal.write(Stdout);
        cwRemote.write(Stdout);
    }
}
