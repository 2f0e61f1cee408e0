/*
 * Represents one CMDB instance of the type given by an Instances object and renders it as one ROW
 * element for upload. Callers set the GUID, optional parent links and list position and add named
 * properties, then call generateUploadXml, which reads all of that state in a fixed order.
 */
package oracle.sysman.ccr.collector.collectionMgr.cmdb;

import java.text.FieldPosition;
import java.util.HashMap;

import oracle.sysman.ccr.collector.collectionMgr.UploadTags;
import oracle.sysman.ccr.collector.collectionMgr.XMLUploadWriter;

public class Instance
	implements UploadTags 
{
	private Instances m_instanceType = null;
	private String m_guid = null;
	private String m_parentGuid = null;
	private String m_parentProperty = null;
	private String m_parentPackageName = null;
	private String m_parentTypeName = null;
	private int m_position = 0;
	/**
	 * Maps property name to value; adding the same name twice keeps only the last value.
	 */
	private HashMap m_properties = new HashMap();
	private boolean m_isListItem = false;
	private int m_listIndex = 0;

	public Instance(Instances instanceType)
	{
		m_instanceType = instanceType;
	}

	public void setGuid(String guid)
	{
		m_guid = guid;
	}

	public String getGuid()
	{
		return(m_guid);
	}

	public void setParentGuid(String parentGuid)
	{
		m_parentGuid = parentGuid;
	}

	public void setParentProperty(String property)
	{
		m_parentProperty = property;
	}

	public void setParentPackageName(String packageName)
	{
		m_parentPackageName = packageName;
	}

	public void setParentTypeName(String typeName)
	{
		m_parentTypeName = typeName;
	}

	/**
	 * Marks the instance as a list element; without this call generateUploadXml writes no
	 * cmdbPosition entry.
	 */
	public void setListItem(int index)
	{
		m_isListItem = true;
		m_listIndex = index;
	}

	public String getPackageName()
	{
		return(m_instanceType.getPackageName());
	}

	public String getTypeName()
	{
		return(m_instanceType.getTypeName());
	}

	public void addProperty(String name, String value)
	{
		m_properties.put(name, value);
	}

	public String generateUploadXml()
	{
		StringBuffer xmlBuffer = new StringBuffer();
		FieldPosition fldObj = new FieldPosition(1);

		xmlBuffer.append("  <ROW>\n");
		// IVID is always written first; the four parent entries follow as a group, and only when a
		// parent GUID has been set, whatever the other parent setters received.
		ROW_FORMAT.format(new String[] {"IVID", m_guid}, xmlBuffer, fldObj);
		if (m_parentGuid != null)
		{
			ROW_FORMAT.format(new String[] {"cmdbParentIVID", m_parentGuid}, xmlBuffer, fldObj);
			ROW_FORMAT.format(new String[] {"cmdbParentPropertyName", m_parentProperty}, xmlBuffer, fldObj);
			ROW_FORMAT.format(new String[] {"cmdbParentPackageName", m_parentPackageName}, xmlBuffer, fldObj);
			ROW_FORMAT.format(new String[] {"cmdbParentTypeName", m_parentTypeName}, xmlBuffer, fldObj);
		}
		if (m_isListItem)
		{
			ROW_FORMAT.format(new String[] {"cmdbPosition", Integer.toString(m_listIndex)}, xmlBuffer, fldObj);
		}
		// Properties are written in HashMap iteration order, which need not match the order they
		// were added.
		for ( Object o : m_properties.keySet() )
		{
			String key = (String)o;
			String val = (String)m_properties.get(key);
			// Null and empty values both use the no-value form, so they look the same in the
			// output; values for which XMLUploadWriter.hasSpecialChars is true use the CDATA form.
			if ( val == null || val.length() == 0)
			{
				ROW_NOVALUE_FORMAT.format(new String[] {key}, xmlBuffer, fldObj);
			}
			else
			{
				if(XMLUploadWriter.hasSpecialChars(val))
					ROW_CDATA_FORMAT.format(new String[] {key, val}, xmlBuffer, fldObj);
				else
					ROW_FORMAT.format(new String[] {key, val}, xmlBuffer, fldObj);
			}
		}
		xmlBuffer.append("  </ROW>\n");

		return(xmlBuffer.toString());
	}
}
