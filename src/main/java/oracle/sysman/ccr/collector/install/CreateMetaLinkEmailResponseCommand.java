/*
 * The wizard: after the license question, asks for the e-mail address or user name (again while
 * it is empty), the password (may be empty), the proxy host (empty for a direct connection) and,
 * when a host was given, the proxy port, then writes the response file.
 */
package oracle.sysman.ccr.collector.install;

import java.io.IOException;

class CreateMetaLinkEmailResponseCommand
    extends CreateResponseCommand
{
    CreateMetaLinkEmailResponseCommand(String strResponseFile, String strOCMRoot)
    {
        super(strResponseFile, strOCMRoot);
    }

    OCMRegistrationPrincipal getRegistrationPrincipal()
        throws IOException
    {
        String strUserName;
        do
        {
            strUserName = promptForInput(m_msgBundle.getMessage(ConfigResponseMsgID.PROMPT_EMAIL, false));
        }
        while (strUserName.length() == 0);

        return new OCMRegistrationPrincipal(strUserName,
                                            promptForInput(m_msgBundle.getMessage(ConfigResponseMsgID.PROMPT_PASSWORD, false)));
    }

    NetworkConfiguration getNetworkConfiguration()
        throws IOException
    {
        String strProxyHost = promptForInput(m_msgBundle.getMessage(ConfigResponseMsgID.PROMPT_PROXY_HOST, false));
        if (strProxyHost.length() == 0)
        {
            return new NetworkConfiguration();
        }
        return new NetworkConfiguration(strProxyHost,
                                        promptForInput(m_msgBundle.getMessage(ConfigResponseMsgID.PROMPT_PROXY_PORT, false)));
    }
}
