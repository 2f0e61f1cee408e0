/*
 * Helpers for writing upload XML.
 */
package oracle.sysman.ccr.collector.collectionMgr;

public class XMLUploadWriter
{
	/**
	 * True when the value holds a character that plain XML text cannot carry: <, > or &.
	 */
	public static boolean hasSpecialChars(String strValue)
	{
		return strValue.indexOf('<') >= 0 || strValue.indexOf('>') >= 0 || strValue.indexOf('&') >= 0;
	}
}
