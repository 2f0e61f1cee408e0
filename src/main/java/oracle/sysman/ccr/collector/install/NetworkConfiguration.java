/*
 * How the collector reaches the network: directly, or through an HTTP proxy host and port.
 */
package oracle.sysman.ccr.collector.install;

import java.util.Vector;

import oracle.sysman.ccr.common.ConfigWriter;

public class NetworkConfiguration
    extends ConfigurationResponseInfo
{
    /**
     * A null host is the only mark of a direct connection; verboseDisplay and
     * addConfigurationProperties both branch on it, and the port is then ignored.
     */
    private String m_strProxyHost = null;
    private String m_strProxyPort = null;

    /**
     * A direct connection.
     */
    public NetworkConfiguration()
    {
    }

    public NetworkConfiguration(String strProxyHost, String strProxyPort)
    {
        m_strProxyHost = strProxyHost;
        // The port is kept as the text typed, with no check, so the wizard answer "8080" is
        // exported as ccr.http_proxy_port=8080.
        m_strProxyPort = strProxyPort;
    }

    Vector verboseDisplay()
    {
        Vector vecLines = new Vector();
        if (m_strProxyHost == null)
        {
            vecLines.add(s_msgBundle.getMessage(ConfigResponseMsgID.VERBOSE_DIRECT_CONNECTION, false));
        }
        else
        {
            vecLines.add(s_msgBundle.getMessage(ConfigResponseMsgID.VERBOSE_PROXY, false,
                                                new Object[] {m_strProxyHost, m_strProxyPort}));
        }
        return vecLines;
    }

    void addConfigurationProperties(ConfigWriter cwLocal, ConfigWriter cwRemote)
    {
        if (m_strProxyHost != null)
        {
            cwLocal.setProperty("ccr.http_proxy_host", m_strProxyHost);
            // Both proxy settings go to the local writer only; a direct connection writes neither,
            // so a query for ccr.http_proxy_host on such a file ends with QUERY_NOT_FOUND.
            cwLocal.setProperty("ccr.http_proxy_port", m_strProxyPort);
        }
    }
}
