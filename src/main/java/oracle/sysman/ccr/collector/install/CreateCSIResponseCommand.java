/*
 * CSI mode: writes the response file for the Customer Support Identifier, support user name and
 * country code given on the command line, each taken from its -reconfig value when not given, over
 * a direct connection. The only question asked is the license one.
 */
package oracle.sysman.ccr.collector.install;

class CreateCSIResponseCommand
    extends CreateResponseCommand
{
    private String m_strCSI;
    private String m_strMetaLinkId;
    private String m_strCountryCode;

    /**
     * A value still missing after the -reconfig fallbacks throws InsufficientArgumentsException.
     */
    CreateCSIResponseCommand(String strResponseFile, String strOCMRoot, String strCSI, String strMetaLinkId,
                             String strCountryCode, String strReconfigCSI, String strReconfigMetaLinkId,
                             String strReconfigCountryCode)
        throws InsufficientArgumentsException
    {
        super(strResponseFile, strOCMRoot);
        m_strCSI = (strCSI != null) ? strCSI : strReconfigCSI;
        m_strMetaLinkId = (strMetaLinkId != null) ? strMetaLinkId : strReconfigMetaLinkId;
        m_strCountryCode = (strCountryCode != null) ? strCountryCode : strReconfigCountryCode;

        if (m_strCSI == null || m_strMetaLinkId == null || m_strCountryCode == null)
        {
            throw new InsufficientArgumentsException();
        }
    }

    OCMRegistrationPrincipal getRegistrationPrincipal()
    {
        return new OCMRegistrationPrincipal(m_strCSI, m_strMetaLinkId, m_strCountryCode);
    }

    NetworkConfiguration getNetworkConfiguration()
    {
        return new NetworkConfiguration();
    }
}
