/*
 * Who registers: a Customer Support Identifier with its support user name and country code (CSI
 * mode), or an e-mail address or user name with an optional password (e-mail mode). The password
 * goes to the remote settings only and is never displayed.
 */
package oracle.sysman.ccr.collector.install;

import java.util.Vector;

import oracle.sysman.ccr.common.ConfigWriter;

public class OCMRegistrationPrincipal
    extends ConfigurationResponseInfo
{
    /**
     * True only through the three-argument constructor; the two-argument one leaves it false and
     * stores the user name in m_strMetaLinkId, so both modes write ccr.metalink_id.
     */
    private boolean m_bCSIMode = false;
    private String m_strCSI = null;
    private String m_strMetaLinkId = null;
    private String m_strCountryCode = null;
    /**
     * Set only in e-mail mode; CSI mode leaves it null.
     */
    private String m_strPassword = null;

    public OCMRegistrationPrincipal(String strCSI, String strMetaLinkId, String strCountryCode)
    {
        m_bCSIMode = true;
        m_strCSI = strCSI;
        m_strMetaLinkId = strMetaLinkId;
        m_strCountryCode = strCountryCode;
    }

    public OCMRegistrationPrincipal(String strUserName, String strPassword)
    {
        m_strMetaLinkId = strUserName;
        m_strPassword = strPassword;
    }

    private boolean hasPassword()
    {
        // An empty password counts as none: the wizard's empty answer gives "" here, so this
        // returns false, no remote setting is written and verbose reports no password.
        return m_strPassword != null && m_strPassword.length() > 0;
    }

    Vector verboseDisplay()
    {
        Vector vecLines = new Vector();
        if (m_bCSIMode)
        {
            vecLines.add(s_msgBundle.getMessage(ConfigResponseMsgID.VERBOSE_CSI_REGISTRATION, false,
                                                new Object[] {m_strCSI, m_strMetaLinkId, m_strCountryCode}));
        }
        else
        {
            vecLines.add(s_msgBundle.getMessage(ConfigResponseMsgID.VERBOSE_EMAIL_REGISTRATION, false,
                                                new Object[] {m_strMetaLinkId}));
            // Only whether a password exists is shown, never its text; the verbose test checks
            // that "secret" does not appear.
            vecLines.add(s_msgBundle.getMessage(hasPassword() ? ConfigResponseMsgID.VERBOSE_PASSWORD_GIVEN
                                                              : ConfigResponseMsgID.VERBOSE_NO_PASSWORD, false));
        }
        return vecLines;
    }

    void addConfigurationProperties(ConfigWriter cwLocal, ConfigWriter cwRemote)
    {
        if (m_bCSIMode)
        {
            // ccr.registration_mode tells readers which keys follow: csi adds ccr.support_id and
            // ccr.country_code, email adds neither.
            cwLocal.setProperty("ccr.registration_mode", "csi");
            cwLocal.setProperty("ccr.support_id", m_strCSI);
            cwLocal.setProperty("ccr.metalink_id", m_strMetaLinkId);
            cwLocal.setProperty("ccr.country_code", m_strCountryCode);
        }
        else
        {
            cwLocal.setProperty("ccr.registration_mode", "email");
            cwLocal.setProperty("ccr.metalink_id", m_strMetaLinkId);
            if (hasPassword())
            {
                // This is the only remote setting; export prints remote lines after local ones, so
                // it comes last, and query finds it only after the local lookup fails.
                cwRemote.setProperty("ccr.metalink_password", m_strPassword);
            }
        }
    }
}
