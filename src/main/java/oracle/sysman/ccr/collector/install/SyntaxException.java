/*
 * A command line the tool cannot read; main prints the usage after its message.
 */
package oracle.sysman.ccr.collector.install;

public class SyntaxException
    extends ConfigCommandException
{
    public SyntaxException()
    {
        this(ConfigResponseMsgID.ERR_SYNTAX, ConfigResponseExitConsts.SYNTAX_ERROR);
    }

    protected SyntaxException(String strMsgId, int iExitCode)
    {
        super(ConfigResponse.s_msgBundle.getMessage(strMsgId, true), iExitCode);
    }
}
