/*
 * Checks the Misc helpers: filterdata splitting a parsed feed by carrier type,
 * InputStreamToString, and the decoders for status codes, carrier types and yyyyMMdd dates,
 * including what they return for input they do not recognise.
 */
package gartaro.OtherClasses;

import static gartaro.OtherClasses.DataParsersTest.flight;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

import org.junit.Test;

import gartaro.JSONObjects.FlightDataFeedObject;

public class MiscTest {
	@Test
	public void filterdataSplitsDomesticFromTheRest() {
		final FlightDataFeedObject fdo = DataParsersTest
				.parse(flight("OA1", "D", "JMK", "A1") + flight("LH2", "I", "MUC", "B2") + flight("A33", "d", "RHO", "C3"));
		// Filter 1 keeps the rows whose carrier is D or d, in feed order, across every array.
		final FlightDataFeedObject domestic = Misc.filterdata(fdo, 1);
		assertArrayEquals(new String[] { "OA1", "A33" }, domestic.FlightID);
		assertArrayEquals(new String[] { "ATH->JMK->JTR", "ATH->RHO->JTR" }, domestic.Route);
		assertArrayEquals(new String[] { "A1", "C3" }, domestic.Gate);
		// Filter 2 keeps the remaining row.
		final FlightDataFeedObject international = Misc.filterdata(fdo, 2);
		assertArrayEquals(new String[] { "LH2" }, international.PrimaryFlight);
		assertArrayEquals(new String[] { "" }, international.DomInt);
	}

	@Test
	public void inputStreamToStringJoinsLinesAndTrims() {
		final byte[] text = "  Zürich\nab\r\ncd \n".getBytes(StandardCharsets.UTF_8);
		// Line breaks of either kind vanish without a separator, and the outer spaces are trimmed.
		assertEquals("Zürichabcd", Misc.InputStreamToString(new ByteArrayInputStream(text)));
	}

	@Test
	public void decodesFeedValues() {
		Locale.setDefault(Locale.US);
		// The codes are given in mixed case to show that decoding ignores case.
		final String[] codes = { "BO", "di", "CA", "LA", "FC", "FZ", "DP", "De" };
		final String[] names = { "Boarding", "Diverted", "Cancelled", "Landed", "Final Call", "Closed", "Departed",
				"Delayed" };
		for (int i = 0; i < codes.length; i++)
			assertEquals(names[i], Misc.status_decode(codes[i]));
		assertEquals("Domestic", Misc.ctype_decode("d"));
		assertEquals("", Misc.ctype_decode("I"));
		assertEquals("Fri, Jan 5, 2024", Misc.convertfrmt("20240105"));
	}

	@Test
	public void unknownCodesAndNonDatesPassThrough() {
		assertEquals("XX", Misc.status_decode("XX"));
		// An unparseable date is not thrown; the exception's text is returned as the value.
		assertEquals("java.text.ParseException: Unparseable date: \"tomorrow\"", Misc.convertfrmt("tomorrow"));
	}
}
