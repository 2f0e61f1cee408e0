/*
 * A qualifier without its value, or a command without the values it needs.
 */
package oracle.sysman.ccr.collector.install;

public class InsufficientArgumentsException
    extends SyntaxException
{
    public InsufficientArgumentsException()
    {
        super(ConfigResponseMsgID.ERR_INSUFFICIENT_ARGUMENTS, ConfigResponseExitConsts.INSUFFICIENT_ARGUMENTS);
    }
}
