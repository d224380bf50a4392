/*
 * Checks the head XML writer on its own and the packaging step's guard. alertXml builds an alert
 * root and lets CreateAlertXML fill only the head, and text reads the first matching element.
 */
package org.bratazo.vams.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import javax.xml.parsers.DocumentBuilderFactory;

import org.bratazo.vams.bean.Alert;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class AlertUtilsTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private static Document alertXml(Alert alert) throws Exception {
		Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
		Element root = doc.createElement("alert");
		doc.appendChild(root);
		new AlertUtils().CreateAlertXML(alert, root, doc);
		return doc;
	}

	private static String text(Document doc, String tag) {
		return doc.getElementsByTagName(tag).item(0).getTextContent();
	}

	/**
	 * reference and relatedid differ so the tests can tell which one went into references.
	 */
	private static Alert alert(String msgtype) {
		Alert alert = new Alert();
		alert.setIdentifier("X_1");
		alert.setMsgtype(msgtype);
		alert.setReference("ref");
		alert.setRelatedid("rel");
		return alert;
	}

	@Test
	public void createAlertXmlDefaultsStatusScopeAndClassification() throws Exception {
		Document doc = alertXml(alert("Alert"));
		assertEquals("Actual", text(doc, "status"));
		assertEquals("Public", text(doc, "scope"));
		assertEquals("None", text(doc, "secClassification"));

		Alert given = alert("Alert");
		given.setStatus("Exercise");
		given.setScope("Restricted");
		given.setSecclassification("Secret");
		doc = alertXml(given);
		assertEquals("Exercise", text(doc, "status"));
		assertEquals("Restricted", text(doc, "scope"));
		assertEquals("Secret", text(doc, "secClassification"));
	}

	@Test
	public void createAlertXmlReferencesRelatedIdForUpdateAndCancel() throws Exception {
		// Update and Cancel point references at relatedid, while any other type, here Alert, uses
		// reference.
		assertEquals("rel", text(alertXml(alert("Update")), "references"));
		assertEquals("rel", text(alertXml(alert("Cancel")), "references"));
		assertEquals("ref", text(alertXml(alert("Alert")), "references"));
	}

	/**
	 * If no CAP XML has been written into the folder first, produceSendFile throws this exact
	 * message, so createCap must write the file before calling it.
	 */
	@Test
	public void produceSendFileNeedsCapFile() throws Exception {
		try {
			new AlertUtils().produceSendFile(tmp.getRoot().getPath() + "/", alert("Alert"));
			fail();
		} catch (Exception e) {
			assertEquals("The generated CAP file does not exist", e.getMessage());
		}
	}
}
