/*
 * -verbose: prints every verbose line of each object of a response file.
 */
package oracle.sysman.ccr.collector.install;

import java.util.Vector;

/**
 * Reads the file through CreateResponseCommand.readResponseFile, so a missing or foreign file ends
 * with RESPONSE_FILE_ERROR before any line is printed.
 */
class DisplayResponseCommand
    extends ConfigResponseCommand
{
    private String m_strResponseFile;

    DisplayResponseCommand(String strResponseFile)
    {
        m_strResponseFile = strResponseFile;
    }

    void execute()
        throws ConfigCommandException
    {
        Vector vecResponse = CreateResponseCommand.readResponseFile(m_strResponseFile);
        for (int i = 0; i < vecResponse.size(); ++i)
        {
            // Objects come in file order (license, network, registration), and each builds its own
            // list of lines, so output follows that order.
            Vector vecLines = ((ConfigurationResponseInfo) vecResponse.get(i)).verboseDisplay();
            for (int j = 0; j < vecLines.size(); ++j)
            {
                displayLine((String) vecLines.get(j));
            }
        }
    }
}
