/*
 * Exit codes of the response-file tool; success is 0.
 */
package oracle.sysman.ccr.collector.install;

public interface ConfigResponseExitConsts
{
    int SYNTAX_ERROR = 1;
    int INSUFFICIENT_ARGUMENTS = 2;
    int CONFLICTING_QUALIFIERS = 3;
    int RESPONSE_FILE_ERROR = 4;
    int QUERY_NOT_FOUND = 5;
}
