/*
 * More than one of -output, -export and -verbose.
 */
package oracle.sysman.ccr.collector.install;

public class ConflictingQualifierException
    extends SyntaxException
{
    public ConflictingQualifierException()
    {
        super(ConfigResponseMsgID.ERR_CONFLICTING_QUALIFIERS, ConfigResponseExitConsts.CONFLICTING_QUALIFIERS);
    }
}
