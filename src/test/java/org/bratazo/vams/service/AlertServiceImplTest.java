/*
 * Drives the alert service end to end against real files. One test builds a package and opens the
 * zip to check its name, entries and XML; two feed parseXML a zip assembled in memory; and one
 * writes a package and reads it back. Each test works in a fresh TemporaryFolder, and alert()
 * supplies a minimal head with two codes, an event type, a severity and an empty area.
 */
package org.bratazo.vams.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

import javax.xml.parsers.DocumentBuilderFactory;

import org.bratazo.vams.bean.Alert;
import org.bratazo.vams.bean.Alertarea;
import org.bratazo.vams.bean.Alertcode;
import org.bratazo.vams.bean.Alertinfo;
import org.bratazo.vams.bean.Alertres;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.w3c.dom.Document;

public class AlertServiceImplTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private final AlertService service = new AlertServiceImpl();

	private Alert alert() {
		Alert alert = new Alert();
		alert.setAlertid("A1");
		alert.setIdentifier("13000041600_20140923112248");
		alert.setMsgtype("Alert");
		alert.setSendtime(new Date());
		alert.setCodelist(Arrays.asList(new Alertcode("A1", "SMS", "m1", "g1", null),
				new Alertcode("A1", "TV", "m2", "g2", null)));
		Alertinfo info = new Alertinfo();
		info.setEventtype("11B03");
		info.setSeverity("Red");
		info.setAlertarea(new Alertarea());
		alert.setAlertinfo(info);
		return alert;
	}

	private String folder() {
		return tmp.getRoot().getPath() + File.separator;
	}

	@Test
	public void createCapPacksXmlAndResource() throws Exception {
		// The resource lives under target, outside the temporary folder, so the folder listing
		// below sees only what createCap leaves there.
		File resDir = Files.createTempDirectory(Paths.get("target"), "res").toFile();
		Files.write(new File(resDir, "a.png").toPath(), new byte[] { 1, 2, 3 });
		Alertres res = new Alertres();
		res.setUri(resDir.getPath() + File.separator + "a.png");
		// The XML carries mimename as resourceDesc, which is checked below.
		res.setMimename("a.png");
		res.setSize("3");
		Alert alert = alert();
		alert.getAlertinfo().setReslist(Arrays.asList(res));
		alert.getAlertinfo().setOnset(new Date());

		String zip = service.createCap(alert, folder());

		String name = new File(zip).getName();
		// The name is the identifier, a fixed middle code, a 17-digit stamp, the eventtype, the
		// severity and the msgtype, joined by underscores.
		assertTrue(name, name.matches("13000041600_20140923112248_13000000000041900_\\d{17}_11B03_Red_Alert\\.zip"));
		// Only the zip remains, because the CAP XML written into the folder is not left beside it.
		assertEquals(Arrays.asList(name), Arrays.asList(tmp.getRoot().list()));
		try (ZipFile zf = new ZipFile(zip)) {
			List<String> entries = new ArrayList<String>();
			for (ZipEntry e : Collections.list(zf.entries()))
				entries.add(e.getName());
			String xmlName = name.replace(".zip", ".xml");
			// The XML takes the zip's name with .xml and comes first; the resource follows under
			// its bare file name.
			assertEquals(Arrays.asList(xmlName, "a.png"), entries);
			Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder()
					.parse(zf.getInputStream(zf.getEntry(xmlName)));
			assertEquals("alert", doc.getDocumentElement().getTagName());
			assertEquals("13000041600_20140923112248", text(doc, "identifier"));
			assertEquals("13000041600", text(doc, "senderCode"));
			// Times carry a fixed +08:00 offset, and onset is written to the second after a space.
			assertTrue(text(doc, "sendTime").endsWith("+08:00"));
			assertTrue(text(doc, "onset"), text(doc, "onset").matches(".* \\d\\d:\\d\\d:\\d\\d\\+08:00"));
			// The two Alertcode entries become the two children of the single code element.
			assertEquals(2, doc.getElementsByTagName("code").item(0).getChildNodes().getLength());
			assertEquals("a.png", text(doc, "resourceDesc"));
			assertEquals("info", doc.getElementsByTagName("area").item(0).getParentNode().getNodeName());
		}
	}

	/**
	 * Reads the first element with the tag, and throws NullPointerException when there is none.
	 */
	private static String text(Document doc, String tag) {
		return doc.getElementsByTagName(tag).item(0).getTextContent();
	}

	/**
	 * Builds a package in memory with the given text as the only resourceDesc. The XML sits under
	 * dir/ so that parseXML's stripping of folder names is exercised, and its elements use the
	 * cap: prefix with a namespace.
	 */
	private static byte[] pack(String resourceDesc) throws Exception {
		String xml = "<cap:alert xmlns:cap=\"urn:oasis:names:tc:emergency:cap:1.2\">"
				+ "<cap:identifier>ID1</cap:identifier><cap:sender>S</cap:sender>"
				+ "<cap:sendTime>2014-10-08 15:41:50+08:00</cap:sendTime><cap:msgType>Alert</cap:msgType>"
				+ "<cap:code><cap:method><cap:methodName>SMS</cap:methodName><cap:message>m1</cap:message>"
				+ "<cap:audienceGrp>g1</cap:audienceGrp></cap:method><cap:method><cap:methodName>TV</cap:methodName>"
				+ "<cap:message>m2</cap:message><cap:audienceGrp>g2</cap:audienceGrp></cap:method></cap:code>"
				+ "<cap:info><cap:eventType>11B01</cap:eventType><cap:severity>Red</cap:severity>"
				+ "<cap:onset>2014-10-08 16:00:00+08:00</cap:onset><cap:expires>2014-10-09 16:00:00+08:00</cap:expires>"
				+ "<cap:web>http://w</cap:web><cap:resource><cap:resourceDesc>" + resourceDesc
				+ "</cap:resourceDesc></cap:resource><cap:area><cap:areaDesc>d</cap:areaDesc>"
				+ "<cap:geocode>g</cap:geocode></cap:area></cap:info></cap:alert>";
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try (ZipOutputStream out = new ZipOutputStream(bytes)) {
			out.putNextEntry(new ZipEntry("dir/cap.xml"));
			out.write(xml.getBytes(StandardCharsets.UTF_8));
			// This is the resource entry the XML names in the normal case.
			out.putNextEntry(new ZipEntry("a.png"));
			out.write(new byte[] { 1 });
		}
		return bytes.toByteArray();
	}

	@Test
	public void parseXmlReadsHandMadePackage() throws Exception {
		Alert alert = service.parseXML(pack("a.png"));

		assertEquals("ID1", alert.getIdentifier());
		assertEquals("S", alert.getSender());
		assertEquals("Alert", alert.getMsgtype());
		// Neither value is in the XML, so parsing fills them in.
		assertEquals("admin", alert.getCreator());
		assertEquals("1", alert.getReleasetype());
		List<Alertcode> codes = alert.getCodelist();
		assertEquals(2, codes.size());
		assertEquals("TV", codes.get(1).getMethodname());
		assertEquals("m2", codes.get(1).getMessage());
		assertEquals("g2", codes.get(1).getAudiencegrp());
		// Each code takes the alert's identifier as its alertid.
		assertEquals("ID1", codes.get(1).getAlertid());
		Alertinfo info = alert.getAlertinfo();
		assertEquals("11B01", info.getEventtype());
		assertEquals("http://w", info.getWeb());
		// publiccode is read from the area's geocode.
		assertEquals("g", info.getPubliccode());
		assertEquals(1, info.getReslist().size());
		Alertres res = info.getReslist().get(0);
		assertEquals("a.png", res.getUri());
		assertEquals("a.png", res.getMimename());
		// mimetype is the extension of resourceDesc.
		assertEquals("png", res.getMimetype());
		assertEquals("d", info.getAlertarea().getAreadesc());
		assertEquals("g", info.getAlertarea().getGeocode());
	}

	@Test
	public void parseXmlRejectsResourceOutsideFolder() throws Exception {
		try {
			// A resourceDesc that climbs out of the unpack folder must fail with exactly this
			// message.
			service.parseXML(pack("../x.png"));
			fail();
		} catch (Exception e) {
			assertEquals("Invalid resource path: ../x.png", e.getMessage());
		}
	}

	@Test
	public void createCapThenParseXmlRoundTrip() throws Exception {
		Alert alert = alert();
		// Whole-second times are used, since the written form drops milliseconds and the equality
		// checks would fail otherwise.
		Date onset = new Date(1411443768000L);
		alert.getAlertinfo().setOnset(onset);
		alert.getAlertinfo().setExpires(new Date(1411530168000L));
		alert.getAlertinfo().setWeb("http://w");
		alert.getAlertinfo().getAlertarea().setAreadesc("d");

		// The zip path from createCap is read back as bytes, just as a received package would be.
		Alert read = service.parseXML(Files.readAllBytes(Paths.get(service.createCap(alert, folder()))));

		assertEquals(onset, read.getAlertinfo().getOnset());
		assertEquals(new Date(1411530168000L), read.getAlertinfo().getExpires());
		assertEquals("http://w", read.getAlertinfo().getWeb());
		assertEquals("d", read.getAlertinfo().getAlertarea().getAreadesc());
		assertFalse(read.getCodelist().isEmpty());
	}
}
