/*
 * Prints the usage text: every qualifier and the positional form.
 */
package oracle.sysman.ccr.collector.install;

class UsageCommand
    extends ConfigResponseCommand
{
    void execute()
    {
        displayWrappedLines(m_msgBundle.getMessage(ConfigResponseMsgID.RESPONSE_USAGE, false));
    }
}
