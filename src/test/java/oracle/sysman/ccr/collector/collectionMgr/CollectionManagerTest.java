/*
 * Tests of the collection-manager calls: the CollectionResultList round trip through a data
 * directory and its timestamp, GUID generation and the upload XML of an Instance.
 */
package oracle.sysman.ccr.collector.collectionMgr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

import oracle.sysman.ccr.collector.collectionMgr.cmdb.GUID;
import oracle.sysman.ccr.collector.collectionMgr.cmdb.Instance;
import oracle.sysman.ccr.collector.collectionMgr.cmdb.Instances;
import oracle.sysman.ccr.collector.targets.Target;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class CollectionManagerTest
{
	@Rule
	public TemporaryFolder m_tmpDir = new TemporaryFolder();

	@Test
	public void deflateThenInflateGivesBackResultsTargetAndNames() throws Exception
	{
		CollectionResultList list = new CollectionResultList(new Target("G1", "UTC"), "cpu", "10.2");
		list.put("first", new CollectionResult());
		list.put("second", new CollectionResult());
		// deflate is given a directory; the test then expects a file named from the target GUID
		// and the collection name, here "G1-cpu.ser".
		list.deflate(m_tmpDir.getRoot().getPath());

		File fileSer = new File(m_tmpDir.getRoot(), "G1-cpu.ser");
		assertTrue(fileSer.exists());
		CollectionResultList inflated = CollectionResultList.inflate(fileSer.getPath());
		assertEquals(2, inflated.size());
		assertTrue(inflated.getResult("first") instanceof CollectionResult);
		assertTrue(inflated.getResult("second") instanceof CollectionResult);
		assertEquals("G1", inflated.getTargetInstance().getGUID());
		assertEquals("cpu", inflated.getCollectionName());
		assertEquals("10.2", inflated.getMetadataVersion());
		// Comparing zoned timestamps checks that the inflated list reports the same collection
		// time as the list that was written.
		assertEquals(list.getCollectionTSwTZ(), inflated.getCollectionTSwTZ());
	}

	@Test
	public void timestampWithZoneComesFromOverrideElseConstructionTime() throws Exception
	{
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		Target target = new Target("G1", "PST");
		// Taken before the list is built, so the list's stamp must sort at or after it; the
		// fixed-width yyyy-MM-dd HH:mm:ss form makes string order match time order.
		String strBefore = format.format(new Date());
		CollectionResultList list = new CollectionResultList(target, "cpu", "1");
		String strStamp = list.getCollectionTSwTZ();
		// The zone shown is the target's time zone text, "PST", after one space.
		assertTrue(strStamp.matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d PST"));
		assertTrue(strStamp.compareTo(strBefore + " PST") >= 0);

		// The override is set after the list exists and still takes effect, so the stamp is
		// derived from the target on each getCollectionTSwTZ call.
		target.setCollectionTimestampOverride(format.parse("2001-02-03 04:05:06"));
		assertEquals("2001-02-03 04:05:06 PST", list.getCollectionTSwTZ());
	}

	@Test
	public void generateGuidGivesNewHexIdEachCall() throws Exception
	{
		String strFirst = GUID.generateGuid();
		assertTrue(strFirst.matches("[0-9A-F]{32}"));
		// The pattern demands exactly 32 upper-case hex digits, and a second call must give a
		// different value.
		assertNotEquals(strFirst, GUID.generateGuid());
	}

	@Test
	public void uploadXmlWritesParentRowsPositionCdataAndNoValueForms()
	{
		Instances type = new Instances("pkg", "type");
		Instance child = new Instance(type);
		child.setGuid("C1");
		child.setParentGuid("P1");
		child.setParentProperty("prop");
		child.setParentPackageName("ppkg");
		child.setParentTypeName("ptype");
		child.setListItem(3);
		child.addProperty("plain", "v");
		// "a<b&c" holds characters hasSpecialChars reports, and the expected line wraps the value
		// in CDATA instead of escaping it.
		child.addProperty("special", "a<b&c");
		// Both null and "" are expected to give the self-closing ROW_NOVALUE_FORMAT line, as the
		// asserts below check.
		child.addProperty("nullValue", null);
		child.addProperty("empty", "");
		String strXml = child.generateUploadXml();
		assertTrue(strXml.startsWith("  <ROW>\n    <IVID>C1</IVID>\n    <cmdbParentIVID>P1</cmdbParentIVID>\n"));
		// The parent type name is followed directly by cmdbPosition with the 3 given to
		// setListItem.
		assertTrue(strXml.contains("    <cmdbParentTypeName>ptype</cmdbParentTypeName>\n    <cmdbPosition>3</cmdbPosition>\n"));
		assertTrue(strXml.contains("    <plain>v</plain>\n"));
		assertTrue(strXml.contains("    <special><![CDATA[a<b&c]]></special>\n"));
		assertTrue(strXml.contains("    <nullValue/>\n"));
		assertTrue(strXml.contains("    <empty/>\n"));
		assertTrue(strXml.endsWith("  </ROW>\n"));

		Instance top = new Instance(type);
		top.setGuid("T1");
		// With no parent GUID, the parent property is expected to be dropped with the other parent
		// fields, leaving only IVID in the row.
		top.setParentProperty("ignored");
		assertEquals("  <ROW>\n    <IVID>T1</IVID>\n  </ROW>\n", top.generateUploadXml());
	}
}
