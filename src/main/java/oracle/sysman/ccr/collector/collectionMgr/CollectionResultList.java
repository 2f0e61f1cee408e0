/*
 * Holds the results of one collection run for one target as a map from collector name to
 * CollectionResult, together with the target, collection name and metadata version. deflate
 * serializes the whole map into a data directory under a name built from the target GUID and
 * collection name, and inflate reads such a file back. The collection timestamp is the target's
 * override when it has one and otherwise the time this list was built; getCollectionTSwTZ formats
 * that time and appends the target's time zone.
 */
package oracle.sysman.ccr.collector.collectionMgr;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OptionalDataException;
import java.io.Serializable;
import java.io.StreamCorruptedException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

import oracle.sysman.ccr.collector.targets.Target;
import oracle.sysman.ccr.util.FileSpec;

public class CollectionResultList
	extends HashMap
	implements Serializable
{
	/**
	 * Fixed so that the stream class identifier stays the same and files written by deflate remain
	 * readable by inflate.
	 */
	private static final long serialVersionUID = 3757688827981178926L;
	
	private Target m_targetInstance = null;
	private String m_strCollectionName = null;
	
	private String m_strMetadataVersion = null;
	
	/**
	 * Set when the list is constructed; deflate stores it, so a list returned by inflate keeps
	 * the time of its collection.
	 */
	private Date m_dateCollection = new Date();
	
	private static final String SERIALIZED_EXTENSION = ".ser";
	
	/**
	 * Shared by all instances; the pattern gives date and time to the second with no zone, which
	 * getCollectionTSwTZ adds separately after a space.
	 */
	private static final transient SimpleDateFormat s_dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	
	public CollectionResultList(
		Target targetInstance,
		String strCollectionName,
		String strMetadataVersion)
	{
		m_targetInstance = targetInstance;
		m_strCollectionName = strCollectionName;
		m_strMetadataVersion = strMetadataVersion;
	}
	
	/**
	 * Writes this map and its non-transient fields to the file named by
	 * getSerializedObjectFilename inside the given directory, replacing any file of that name;
	 * only the file stream is closed, and a failure to close is ignored.
	 */
	void deflate(String strCollectionDataDir)
		throws FileNotFoundException, IOException
	{
		FileOutputStream fosObj = null;
		File fileSerializedObj = new File(FileSpec.catfile(new String[] {
			strCollectionDataDir,
			getSerializedObjectFilename(m_targetInstance, m_strCollectionName)}));
	
		try
		{
			fosObj = new FileOutputStream(fileSerializedObj);
			ObjectOutputStream oos = new ObjectOutputStream(fosObj);
			oos.writeObject(this);
		}
		finally
		{
			if(fosObj != null)
			{
				try
				{
					fosObj.close();
				}
				catch(IOException ioeObj)
				{
					// ignore
				}
			}
		}
	}
	
	public String getObjectBaseFilename()
	{
		return getObjectBaseFilename(m_targetInstance, m_strCollectionName);
	}
	
	public static String getObjectBaseFilename(Target targetInstance, String strCollectionName)
	{
		return new StringBuffer(targetInstance.getGUID()).append("-").append(strCollectionName).toString();
	}
	
	/**
	 * For a target GUID "G1" and collection "cpu", the base name is "G1-cpu" and this returns
	 * "G1-cpu.ser".
	 */
	public static String getSerializedObjectFilename(Target targetInstance, String strCollectionName)
	{
		return new StringBuffer().append(getObjectBaseFilename(targetInstance, strCollectionName)).append(SERIALIZED_EXTENSION).toString();
	}
	
	/**
	 * Returns null instead of throwing when the stream is corrupt or holds primitive data where an
	 * object was expected; a missing file, other I/O errors and an unknown class still propagate,
	 * and a file holding another kind of object fails the cast.
	 */
	static CollectionResultList inflate(String strFilename)
		throws FileNotFoundException, IOException, ClassNotFoundException
	{
		FileInputStream fisObj = null;
		CollectionResultList collectionObj = null;
		
		try
		{
			File fileObj = new File(strFilename);
			fisObj = new FileInputStream(fileObj);
			ObjectInputStream ois = new ObjectInputStream(fisObj);
			collectionObj = (CollectionResultList)ois.readObject();
		}
		catch(StreamCorruptedException sceObj)
		{
			sceObj.printStackTrace();
		}
		catch(OptionalDataException odeObj)
		{
			odeObj.printStackTrace();
		}
		finally
		{
			if(fisObj != null)
			{
				try
				{
					fisObj.close();
				}
				catch(IOException ioeObj)
				{
					// ignore
				}
			}
		}
	
		return collectionObj;
	}
	
	public CollectionResult getResult(String strCollectorName)
	{
		return (CollectionResult)get(strCollectorName);
	}
	
	public String getCollectionName()
	{
		return m_strCollectionName;
	}
	
	public String getMetadataVersion()
	{
		return m_strMetadataVersion;
	}
	
	public Target getTargetInstance()
	{
		return m_targetInstance;
	}
	
	public Date getCollectionTimestamp()
	{
		// A non-null override from the target always wins over the construction time.
		Date dateOverride = m_targetInstance.getCollectionTimestampOverride();
		
		if (dateOverride == null)
		{
			dateOverride = m_dateCollection;
		}
		
		return dateOverride;
	}
	
	public String getCollectionTSwTZ()
	{
		String strDateTime = s_dateFormat.format(getCollectionTimestamp());
		return new StringBuffer().append(strDateTime).append(" ").append(m_targetInstance.getTimeZone()).toString();
	}
}
