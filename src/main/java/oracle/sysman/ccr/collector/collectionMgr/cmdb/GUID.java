/*
 * Produces an identifier by passing the local host name and a fresh secure random long to
 * Utils.generateGUID.
 */
package oracle.sysman.ccr.collector.collectionMgr.cmdb;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.security.SecureRandom;

import oracle.sysman.ccr.util.Utils;

public class GUID
{
	private static String m_hostname = null;
	private static SecureRandom m_secRand = new SecureRandom();

	public static String generateGuid()
		throws UnknownHostException
	{
		Long randomId = new Long(m_secRand.nextLong());

		// The host name is looked up on the first call only and cached in the static field.
		if (m_hostname == null)
		{
			InetAddress inaHost = InetAddress.getLocalHost();
			m_hostname = inaHost.getHostName();
		}

		String[] arrDate = {m_hostname, randomId.toString()};
		String strError = null;
		String strGuid = null;

		try
		{
			strGuid = Utils.generateGUID(arrDate);
		}
		catch (Exception e)
		{
			// Any failure from Utils.generateGUID is rethrown as UnknownHostException carrying its
			// message.
			throw new UnknownHostException("Failed to generate GUID: " + e.getMessage());
		}

		return strGuid;
	}

}
