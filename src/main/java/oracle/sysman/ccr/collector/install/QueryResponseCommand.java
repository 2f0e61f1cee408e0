/*
 * -query NAME -response_file FILE: prints the value of one local or remote setting of a response
 * file.
 */
package oracle.sysman.ccr.collector.install;

import oracle.sysman.ccr.common.ConfigWriter;

class QueryResponseCommand
    extends ConfigResponseCommand
{
    private String m_strName;
    private String m_strResponseFile;

    QueryResponseCommand(String strName, String strResponseFile)
    {
        m_strName = strName;
        m_strResponseFile = strResponseFile;
    }

    void execute()
        throws ConfigCommandException
    {
        // Checked before any reading, so "-query x" without -response_file exits with
        // INSUFFICIENT_ARGUMENTS (2) rather than a file error.
        if (m_strResponseFile == null)
        {
            throw new InsufficientArgumentsException();
        }

        ConfigWriter cwLocal = new ConfigWriter();
        ConfigWriter cwRemote = new ConfigWriter();
        CreateResponseCommand.readConfigurationProperties(m_strResponseFile, cwLocal, cwRemote);

        // Local settings are searched before remote ones; ccr.metalink_password is set only in the
        // remote writer, so it is found by the second lookup.
        String strValue = cwLocal.getProperty(m_strName);
        if (strValue == null)
        {
            strValue = cwRemote.getProperty(m_strName);
        }
        // A name in neither writer, such as ccr.support_id in an e-mail response file, ends with
        // QUERY_NOT_FOUND (5) and a message carrying its id.
        if (strValue == null)
        {
            throw new ConfigCommandException(m_msgBundle.getMessage(ConfigResponseMsgID.ERR_QUERY_NOT_FOUND, true,
                                                                    new Object[] {m_strName}),
                                             ConfigResponseExitConsts.QUERY_NOT_FOUND);
        }
        displayLine(strValue);
    }
}
