/*
 * Reads an XML flight feed from a stream and turns each Flight element into one row of the
 * parallel arrays in a FlightDataFeedObject. A first pass counts the Flight elements to size the
 * arrays. A second pass reads each child tag, builds a route string, and decodes status, date and
 * carrier type through Misc before storing the values at a shared row index. Any failure along the
 * way is printed and the method returns null instead of a partial result.
 */
package gartaro.OtherClasses;

import java.io.InputStream;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import gartaro.JSONObjects.FlightDataFeedObject;

public class DataParsers {
	/**
	 * The stream is consumed by the parse, and callers get null rather than an exception when
	 * reading or parsing fails.
	 */
	public static FlightDataFeedObject parseflightStream(final InputStream flightstream) {
		try {
			final DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
			// keep the parser from resolving external entities in the feed
			try {
				dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
				dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			} catch (final ParserConfigurationException e) {
				// parser does not support these features
			}
			final DocumentBuilder db = dbf.newDocumentBuilder();

			// Parsing reads the whole stream into a DOM tree, so malformed XML throws here and
			// ends in the catch below.
			final Document doc = db.parse(flightstream);
			// normalize text representation
			doc.getDocumentElement().normalize();

			// getElementsByTagName searches at any depth in document order, so Flight elements
			// nested anywhere in the feed are picked up.
			final NodeList listOfFlights = doc.getElementsByTagName("Flight");

			final int size;
			int counter = 0;

			// This pass only counts, because the arrays in FlightDataFeedObject have a fixed
			// length and must be sized before any row is stored. It uses the same element-node
			// test as the second pass so the two counts agree.
			for (int s = 0; s < listOfFlights.getLength(); s++) {
				final Node flightNode = listOfFlights.item(s);
				if (flightNode.getNodeType() == Node.ELEMENT_NODE)
					counter++;
			}

			size = counter;

			// Terminal and CheckinArea are not filled by this parser, so their entries stay null.
			final FlightDataFeedObject fdo = new FlightDataFeedObject(size);

			// Count is the next free row and advances only when a flight is stored, so it stays
			// below size.
			int Count = 0;

			for (int s = 0; s < listOfFlights.getLength(); s++) {

				final Node flightNode = listOfFlights.item(s);
				if (flightNode.getNodeType() == Node.ELEMENT_NODE) {
					final Element flightElement = (Element) flightNode;

					// Each field follows the same pattern: take the first descendant with the tag,
					// then the value of its first child node. A flight lacking the tag gives a
					// null element and a NullPointerException, which aborts the whole parse. An
					// element with no children, such as an empty Gate, leaves the field as the
					// empty string.
					final NodeList AirLineNameList = flightElement.getElementsByTagName("AirLineName");
					final Element AirlineNameElement = (Element) AirLineNameList.item(0);
					final NodeList AirLineNamelist1 = AirlineNameElement.getChildNodes();
					String AirLineName = "";
					if (AirLineNamelist1.getLength() > 0)
						AirLineName = AirLineNamelist1.item(0).getNodeValue().trim();

					final NodeList FlightIDList = flightElement.getElementsByTagName("FlightID");
					final Element FlightIDElement = (Element) FlightIDList.item(0);
					final NodeList FlightIDlist1 = FlightIDElement.getChildNodes();
					String FlightID = "";
					if (FlightIDlist1.getLength() > 0)
						FlightID = FlightIDlist1.item(0).getNodeValue().trim();

					final NodeList AirLineIDList = flightElement.getElementsByTagName("AirLineID");
					final Element AirLineIDElement = (Element) AirLineIDList.item(0);
					final NodeList AirLineIDlist1 = AirLineIDElement.getChildNodes();
					String AirLineID = "";
					if (AirLineIDlist1.getLength() > 0)
						AirLineID = AirLineIDlist1.item(0).getNodeValue().trim();

					final NodeList CarrierTypeList = flightElement.getElementsByTagName("CarrierType");
					final Element CarrierTypeElement = (Element) CarrierTypeList.item(0);
					final NodeList CarrierTypelist1 = CarrierTypeElement.getChildNodes();
					String CarrierType = "";
					if (CarrierTypelist1.getLength() > 0)
						CarrierType = CarrierTypelist1.item(0).getNodeValue().trim();

					// Route1 is appended without the blank check used for the later stops, so an
					// empty Route1 followed by Route2 "BBB" yields "->BBB".
					final NodeList Route1List = flightElement.getElementsByTagName("Route1");
					final Element Route1Element = (Element) Route1List.item(0);
					final NodeList Route1list1 = Route1Element.getChildNodes();
					String Route = "";
					if (Route1list1.getLength() > 0)
						Route += Route1list1.item(0).getNodeValue().trim();

					// Blank or empty stops are skipped, so Route1 "AAA", Route2 "BBB", Route3 ""
					// gives "AAA->BBB".
					final NodeList Route2List = flightElement.getElementsByTagName("Route2");
					final Element Route2Element = (Element) Route2List.item(0);
					final NodeList Route2list1 = Route2Element.getChildNodes();
					if (Route2list1.getLength() > 0
							&& !Route2list1.item(0).getNodeValue().trim().equalsIgnoreCase("")) {
						Route += "->" + Route2list1.item(0).getNodeValue().trim();
					}

					final NodeList Route3List = flightElement.getElementsByTagName("Route3");
					final Element Route3Element = (Element) Route3List.item(0);
					final NodeList Route3list1 = Route3Element.getChildNodes();
					if (Route3list1.getLength() > 0
							&& !Route3list1.item(0).getNodeValue().trim().equalsIgnoreCase("")) {
						Route += "->" + Route3list1.item(0).getNodeValue().trim();
					}

					final NodeList Route4List = flightElement.getElementsByTagName("Route4");
					final Element Route4Element = (Element) Route4List.item(0);
					final NodeList Route4list1 = Route4Element.getChildNodes();
					if (Route4list1.getLength() > 0
							&& !Route4list1.item(0).getNodeValue().trim().equalsIgnoreCase("")) {
						Route += "->" + Route4list1.item(0).getNodeValue().trim();
					}

					final NodeList Route5List = flightElement.getElementsByTagName("Route5");
					final Element Route5Element = (Element) Route5List.item(0);
					final NodeList Route5list1 = Route5Element.getChildNodes();
					if (Route5list1.getLength() > 0
							&& !Route5list1.item(0).getNodeValue().trim().equalsIgnoreCase("")) {
						Route += "->" + Route5list1.item(0).getNodeValue().trim();
					}

					final NodeList Route6List = flightElement.getElementsByTagName("Route6");
					final Element Route6Element = (Element) Route6List.item(0);
					final NodeList Route6list1 = Route6Element.getChildNodes();
					if (Route6list1.getLength() > 0
							&& !Route6list1.item(0).getNodeValue().trim().equalsIgnoreCase("")) {
						Route += "->" + Route6list1.item(0).getNodeValue().trim();
					}

					final NodeList ScheduledList = flightElement.getElementsByTagName("Scheduled");
					final Element ScheduledElement = (Element) ScheduledList.item(0);
					final NodeList Scheduledlist1 = ScheduledElement.getChildNodes();
					String Scheduled = "";

					if (Scheduledlist1.getLength() > 0)
						Scheduled = Scheduledlist1.item(0).getNodeValue().trim();

					final NodeList EstimatedList = flightElement.getElementsByTagName("Estimated");
					final Element EstimatedElement = (Element) EstimatedList.item(0);
					final NodeList Estimatedlist1 = EstimatedElement.getChildNodes();
					String Estimated = "";

					if (Estimatedlist1.getLength() > 0)
						Estimated = Estimatedlist1.item(0).getNodeValue().trim();

					final NodeList GateList = flightElement.getElementsByTagName("Gate");
					final Element GateElement = (Element) GateList.item(0);
					final NodeList Gatelist1 = GateElement.getChildNodes();
					String Gate = "";
					if (Gatelist1.getLength() > 0)
						Gate = Gatelist1.item(0).getNodeValue().trim();

					// Status, Date and PrimaryFlight are read without the length check, so each
					// must contain text.
					final NodeList StatusList = flightElement.getElementsByTagName("Status");
					final Element StatusElement = (Element) StatusList.item(0);
					final NodeList Statuslist1 = StatusElement.getChildNodes();
					// Codes known to status_decode become words, for example "DE" becomes
					// "Delayed"; any other code passes through unchanged.
					final String Status = Misc
							.status_decode(Statuslist1.item(0).getNodeValue().trim());

					final NodeList DateList = flightElement.getElementsByTagName("Date");
					final Element DateElement = (Element) DateList.item(0);
					final NodeList Datelist1 = DateElement.getChildNodes();
					// convertfrmt expects yyyyMMdd text and rewrites it as weekday, month, day and
					// year. On input it cannot parse, it returns the exception text, which is then
					// stored as the date.
					final String Date = Misc.convertfrmt(Datelist1.item(0).getNodeValue().trim());

					final NodeList PrimaryFlightList = flightElement.getElementsByTagName("PrimaryFlight");
					final Element PrimaryFlightElement = (Element) PrimaryFlightList.item(0);
					final NodeList PrimaryFlightlist1 = PrimaryFlightElement.getChildNodes();
					final String PrimaryFlight = PrimaryFlightlist1.item(0).getNodeValue().trim();

					// Get origin from Route1
					final NodeList COUNTRYLIST = flightElement.getElementsByTagName("Route1");
					// Route1 is looked up again here, so Country holds the first stop on its own,
					// the same text that starts Route when Route1 has a value.
					final Element COUNTRYElement = (Element) COUNTRYLIST.item(0);
					final NodeList COUNTRYlist1 = COUNTRYElement.getChildNodes();
					String Country = "";
					if (COUNTRYlist1.getLength() > 0)
						Country = COUNTRYlist1.item(0).getNodeValue().trim();

					// Domestic or International
					final String DomInt = Misc.ctype_decode(CarrierType);

					// Every array is written at the same index, so one index names one flight
					// across all fields.
					fdo.AirLineName[Count] = AirLineName;
					fdo.AirlineID[Count] = AirLineID;
					fdo.FlightID[Count] = FlightID;
					fdo.CarrierType[Count] = CarrierType;
					fdo.Route[Count] = Route;
					fdo.Scheduled[Count] = Scheduled;
					fdo.Estimated[Count] = Estimated;
					fdo.Status[Count] = Status;
					fdo.Gate[Count] = Gate;
					fdo.Date[Count] = Date;

					fdo.PrimaryFlight[Count] = PrimaryFlight;

					fdo.Country[Count] = Country;
					fdo.DomInt[Count] = DomInt;

					Count++;
				}

			}
			return fdo;
		} catch (final Exception e) {
			// Any exception, including a missing child tag, lands here, so the caller sees null
			// and never a partly filled object.
			e.printStackTrace();
		}
		return null;
	}
}
