/*
 * Builds small XML flight feeds in memory, runs them through DataParsers.parseflightStream and
 * checks how each element lands in the parallel arrays of the result, including the null returned
 * for malformed input.
 */
package gartaro.OtherClasses;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

import org.junit.Test;

import gartaro.JSONObjects.FlightDataFeedObject;

public class DataParsersTest {
	/** One Flight element with stops ATH, route2, a blank, JTR and two blanks; an empty route2 gives an empty Route2. */
	static String flight(final String id, final String carrier, final String route2, final String gate) {
		return "<Flight><AirLineID>OA</AirLineID><AirLineName> Olympic Air </AirLineName><FlightID>" + id
				+ "</FlightID><CarrierType>" + carrier + "</CarrierType><Route1>ATH</Route1><Route2>" + route2
				+ "</Route2><Route3> </Route3><Route4>JTR</Route4><Route5> </Route5><Route6> </Route6>"
				+ "<Scheduled>08:15</Scheduled><Estimated></Estimated><Gate>" + gate + "</Gate>"
				+ "<Status>bo</Status><Date>20240105</Date><PrimaryFlight>" + id + "</PrimaryFlight></Flight>";
	}

	static FlightDataFeedObject parse(final String flights) {
		// Every feed gets the XML declaration and a Flights root, so callers pass only Flight
		// elements.
		final String feed = "<?xml version=\"1.0\"?><Flights>" + flights + "</Flights>";
		return DataParsers.parseflightStream(new ByteArrayInputStream(feed.getBytes(StandardCharsets.UTF_8)));
	}

	@Test
	public void parsesOneRowPerFlight() {
		// The expected date text uses English day and month names, so the default locale is fixed
		// first.
		Locale.setDefault(Locale.US);
		final FlightDataFeedObject fdo = parse(flight("OA052", "d", "JMK", "") + flight("LH1283", "I", "", "B12"));
		assertEquals(2, fdo.FlightID.length);
		assertEquals("OA", fdo.AirlineID[0]);
		assertEquals("Olympic Air", fdo.AirLineName[0]);
		assertEquals("OA052", fdo.FlightID[0]);
		assertEquals("d", fdo.CarrierType[0]);
		// Blank Route stops are dropped and the rest are joined with ->, so ATH, JMK, blank, JTR
		// gives ATH->JMK->JTR.
		assertEquals("ATH->JMK->JTR", fdo.Route[0]);
		assertEquals("08:15", fdo.Scheduled[0]);
		assertEquals("", fdo.Estimated[0]);
		assertEquals("", fdo.Gate[0]);
		// The lowercase status code bo still comes back decoded as Boarding.
		assertEquals("Boarding", fdo.Status[0]);
		assertEquals("Fri, Jan 5, 2024", fdo.Date[0]);
		assertEquals("OA052", fdo.PrimaryFlight[0]);
		assertEquals("ATH", fdo.Country[0]);
		assertEquals("Domestic", fdo.DomInt[0]);
		assertEquals("LH1283", fdo.FlightID[1]);
		assertEquals("ATH->JTR", fdo.Route[1]);
		assertEquals("B12", fdo.Gate[1]);
		assertEquals("", fdo.DomInt[1]);
	}

	@Test
	public void brokenFeedsGiveNull() {
		assertNull(parse("<Flight><AirLineID>OA</AirLineID>"));
		// Dropping only the Gate element is enough to make the parse return null.
		assertNull(parse(flight("OA052", "D", "JMK", "").replace("<Gate></Gate>", "")));
	}
}
