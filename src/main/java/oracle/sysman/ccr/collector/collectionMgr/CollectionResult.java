/*
 * The result of one collector, stored by collector name in a CollectionResultList.
 */
package oracle.sysman.ccr.collector.collectionMgr;

import java.io.Serializable;

public class CollectionResult
	implements Serializable
{
}
