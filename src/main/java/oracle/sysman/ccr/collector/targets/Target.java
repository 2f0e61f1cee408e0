/*
 * A monitored target as the collection manager sees it: its GUID, its time zone and an optional
 * timestamp that replaces the collection time of its results.
 */
package oracle.sysman.ccr.collector.targets;

import java.io.Serializable;
import java.util.Date;

public class Target
	implements Serializable
{
	private String m_strGUID = null;
	private String m_strTimeZone = null;
	private Date m_dateCollectionTimestampOverride = null;

	public Target(String strGUID, String strTimeZone)
	{
		m_strGUID = strGUID;
		m_strTimeZone = strTimeZone;
	}

	public String getGUID()
	{
		return m_strGUID;
	}

	public String getTimeZone()
	{
		return m_strTimeZone;
	}

	public Date getCollectionTimestampOverride()
	{
		return m_dateCollectionTimestampOverride;
	}

	public void setCollectionTimestampOverride(Date dateOverride)
	{
		m_dateCollectionTimestampOverride = dateOverride;
	}
}
