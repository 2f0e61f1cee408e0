/*
 * Whether the license agreement was accepted, and by which user: the user.name of the process
 * that made the answer.
 */
package oracle.sysman.ccr.collector.install;

import java.util.Vector;

import oracle.sysman.ccr.common.ConfigWriter;

public class LicenseAgreement
    extends ConfigurationResponseInfo
{
    private boolean m_bAccepted;
    private String m_strSigner;

    public LicenseAgreement(boolean bAccepted)
    {
        m_bAccepted = bAccepted;
        // The signer is fixed when the object is built and is stored in the file, so a response
        // file names the user who answered, not the one who later exports or queries it.
        m_strSigner = System.getProperty("user.name");
    }

    Vector verboseDisplay()
    {
        Vector vecLines = new Vector();
        vecLines.add(s_msgBundle.getMessage(m_bAccepted ? ConfigResponseMsgID.VERBOSE_LICENSE_ACCEPTED
                                                        : ConfigResponseMsgID.VERBOSE_LICENSE_NOT_ACCEPTED, false));
        return vecLines;
    }

    void addConfigurationProperties(ConfigWriter cwLocal, ConfigWriter cwRemote)
    {
        // A declined agreement adds no setting at all, so ccr.agreement_signer is absent rather
        // than empty; the createResponseFile test checks this with assertNull.
        if (m_bAccepted)
        {
            cwLocal.setProperty("ccr.agreement_signer", m_strSigner);
        }
    }
}
