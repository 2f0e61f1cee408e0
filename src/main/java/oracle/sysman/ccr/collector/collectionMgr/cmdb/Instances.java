/*
 * A CMDB instance type, named by its package and type name.
 */
package oracle.sysman.ccr.collector.collectionMgr.cmdb;

public class Instances
{
	private String m_strPackageName = null;
	private String m_strTypeName = null;

	public Instances(String strPackageName, String strTypeName)
	{
		m_strPackageName = strPackageName;
		m_strTypeName = strTypeName;
	}

	public String getPackageName()
	{
		return m_strPackageName;
	}

	public String getTypeName()
	{
		return m_strTypeName;
	}
}
