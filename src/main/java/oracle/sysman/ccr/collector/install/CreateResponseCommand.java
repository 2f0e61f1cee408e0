/*
 * Base of the commands that create a response file: asks the license question unless -license
 * was given, gets the registration and network answers from the subclass, writes the file and
 * prints the confirmation unless it was turned off. Also holds the writing and reading of response
 * files, which the display, export and query commands use.
 *
 * A response file is the Java serialization of one Vector holding a LicenseAgreement, a
 * NetworkConfiguration and an OCMRegistrationPrincipal, in that order.
 */
package oracle.sysman.ccr.collector.install;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Vector;

import oracle.sysman.ccr.common.ConfigWriter;

abstract class CreateResponseCommand
    extends ConfigResponseCommand
    implements ConfigResponseExitConsts
{
    protected String m_strResponseFile;
    protected String m_strOCMRoot;
    private boolean m_bConfirmationMsg = true;

    CreateResponseCommand(String strResponseFile, String strOCMRoot)
    {
        m_strResponseFile = strResponseFile;
        m_strOCMRoot = strOCMRoot;
    }

    void setNoConfirmationMsg()
    {
        m_bConfirmationMsg = false;
    }

    abstract OCMRegistrationPrincipal getRegistrationPrincipal()
        throws IOException;

    abstract NetworkConfiguration getNetworkConfiguration()
        throws IOException;

    void execute()
        throws ConfigCommandException
    {
        try
        {
            LicenseAgreement licenseAgreement = new LicenseAgreement(true);
            if (!qualifierSet(ConfigResponse.LICENSE_QUAL))
            {
                String strAnswer = promptForInput(m_msgBundle.getMessage(ConfigResponseMsgID.PROMPT_LICENSE, false));
                licenseAgreement = new LicenseAgreement(strAnswer.toUpperCase().startsWith("Y"));
            }
            OCMRegistrationPrincipal registrationPrincipal = getRegistrationPrincipal();
            createResponseFile(m_strResponseFile, licenseAgreement, getNetworkConfiguration(), registrationPrincipal);
        }
        catch (IOException ioeObj)
        {
            throw new ConfigCommandException(m_msgBundle.getMessage(ConfigResponseMsgID.ERR_RESPONSE_FILE_WRITE, true,
                                                                    new Object[] {m_strResponseFile, ioeObj.getMessage()}),
                                             RESPONSE_FILE_ERROR);
        }

        if (m_bConfirmationMsg)
        {
            displayLine(m_msgBundle.getMessage(ConfigResponseMsgID.RESPONSE_FILE_CREATED, false,
                                               new Object[] {m_strResponseFile}));
        }
    }

    static void createResponseFile(String strResponseFileName, LicenseAgreement licenseAgreement,
                                   NetworkConfiguration networkConfig, OCMRegistrationPrincipal registrationPrincipal)
        throws IOException
    {
        Vector vecResponse = new Vector();
        vecResponse.add(licenseAgreement);
        vecResponse.add(networkConfig);
        vecResponse.add(registrationPrincipal);

        ObjectOutputStream oos = new ObjectOutputStream(new FileOutputStream(strResponseFileName));
        try
        {
            oos.writeObject(vecResponse);
        }
        finally
        {
            oos.close();
        }
    }

    /**
     * Returns the three objects of a response file; a missing or unreadable file, or one holding
     * anything else, gives RESPONSE_FILE_ERROR.
     */
    static Vector readResponseFile(String strResponseFileName)
        throws ConfigCommandException
    {
        try
        {
            ObjectInputStream ois = new ObjectInputStream(new FileInputStream(strResponseFileName));
            try
            {
                Object objResponse = ois.readObject();
                if (objResponse instanceof Vector)
                {
                    Vector vecResponse = (Vector) objResponse;
                    if (vecResponse.size() == 3 && vecResponse.get(0) instanceof LicenseAgreement
                        && vecResponse.get(1) instanceof NetworkConfiguration
                        && vecResponse.get(2) instanceof OCMRegistrationPrincipal)
                    {
                        return vecResponse;
                    }
                }
            }
            finally
            {
                ois.close();
            }
        }
        catch (IOException ioeObj)
        {
            // reported below
        }
        catch (ClassNotFoundException cnfeObj)
        {
            // reported below
        }
        throw new ConfigCommandException(ConfigResponse.s_msgBundle.getMessage(ConfigResponseMsgID.ERR_RESPONSE_FILE_READ,
                                                                               true, new Object[] {strResponseFileName}),
                                         RESPONSE_FILE_ERROR);
    }

    /**
     * Adds the local and remote settings of every object of the response file to the two writers.
     */
    static void readConfigurationProperties(String strResponseFileName, ConfigWriter cwLocal, ConfigWriter cwRemote)
        throws ConfigCommandException
    {
        Vector vecResponse = readResponseFile(strResponseFileName);
        for (int i = 0; i < vecResponse.size(); ++i)
        {
            ((ConfigurationResponseInfo) vecResponse.get(i)).addConfigurationProperties(cwLocal, cwRemote);
        }
    }
}
