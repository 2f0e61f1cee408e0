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
	private static String s_strHostname = null;
	private static SecureRandom s_secRand = new SecureRandom();

	public static String generateGuid()
		throws UnknownHostException
	{
		Long randomId = new Long(s_secRand.nextLong());

		// The host name is looked up on the first call only and cached in the static field.
		if (s_strHostname == null)
		{
			InetAddress inaHost = InetAddress.getLocalHost();
			s_strHostname = inaHost.getHostName();
		}

		String[] arrData = {s_strHostname, randomId.toString()};
		String strGuid = null;

		try
		{
			strGuid = Utils.generateGUID(arrData);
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
