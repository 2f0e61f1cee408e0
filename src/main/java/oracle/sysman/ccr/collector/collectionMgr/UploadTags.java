/*
 * Formats of the lines inside one ROW element of an upload file: {0} is the column name and {1}
 * its value.
 */
package oracle.sysman.ccr.collector.collectionMgr;

import java.text.MessageFormat;

public interface UploadTags
{
	MessageFormat ROW_FORMAT = new MessageFormat("    <{0}>{1}</{0}>\n");
	MessageFormat ROW_NOVALUE_FORMAT = new MessageFormat("    <{0}/>\n");
	MessageFormat ROW_CDATA_FORMAT = new MessageFormat("    <{0}><![CDATA[{1}]]></{0}>\n");
}
